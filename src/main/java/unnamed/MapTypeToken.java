package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token of a map; made as an anonymous subclass, like TypeToken.
 */
public class MapTypeToken<T> extends TypeToken<T> {
    protected MapTypeToken() {
    }
}
