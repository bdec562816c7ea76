package unnamed;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.HttpDataSourceImpl;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * Hands out the app's one DataRepository, built over the shared HTTP and local sources.
 */
public class RepositoryProvider {

    public static DataRepository provideDataRepository() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }
}
