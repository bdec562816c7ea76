/*
 * Stand-in for the app's push-topic subscriptions over Firebase Cloud Messaging (FCM needs Google
 * services, which the app can't reach here): keeps the topics it would subscribe to and logs them.
 */
package unnamed;

import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import java.util.LinkedHashSet;
import java.util.Set;

public class TopicManager {
    private static final TopicManager INSTANCE = new TopicManager();

    private final Set<String> topics = new LinkedHashSet<>();

    public static TopicManager getInstance() {
        return INSTANCE;
    }

    /** Subscribes to the topics of the app's language and the user's country. */
    public synchronized void subscribeTopic() {
        topics.add("lang_" + LanguageUtil.getAppLanguage());
        UserInfoEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        if (user != null && user.getCountry() != null) {
            topics.add("country_" + user.getCountry());
        }
        LogUtils.d("TopicManager", "subscribed " + topics);
    }
}
