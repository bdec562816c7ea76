package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * BRVAH's BaseLoadMoreModule as the app names it; a LoadMoreModuleProvider adapter's module is one
 * of these.
 */
public class LoadMoreModule extends BaseLoadMoreModule {
    public LoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        super(adapter);
    }
}
