package unnamed;

import com.chad.library.adapter.base.module.BaseUpFetchModule;

/**
 * BRVAH's BaseUpFetchModule as the app names it. An adapter whose callers hold its up-fetch module
 * under this name makes it one of these in its addUpFetchModule.
 */
public class UpFetchModule extends BaseUpFetchModule {
}
