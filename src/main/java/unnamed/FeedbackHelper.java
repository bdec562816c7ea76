package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quatelor.live.R;

/**
 * Customer service: an e-mail to the support address, with the case (for example the refused
 * account) in its text.
 */
public final class FeedbackHelper {

    private FeedbackHelper() {
    }

    public static void startFeedbackActivity(Context context, String value) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject));
        intent.putExtra(Intent.EXTRA_TEXT, value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context.getString(R.string.feedback_no_mail_app));
        }
    }
}
