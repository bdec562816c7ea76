package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token of a string map; made as an anonymous subclass, like TypeToken.
 */
public class StringMapTypeToken<T> extends TypeToken<T> {
    protected StringMapTypeToken() {
    }
}
