package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BRVAH's LoadMoreModule mark as the app names it: an adapter that wears it gets a load-more
 * module, made as the app's LoadMoreModule so getLoadMoreModule() can be held under that name.
 */
public interface LoadMoreModuleProvider
        extends com.chad.library.adapter.base.module.LoadMoreModule {
    @Override
    default LoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return new LoadMoreModule(adapter);
    }
}
