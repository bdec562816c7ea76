package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.module.lrpush.PushDialogType;
import com.quatelor.live.module.lrpush.dialog.DiamondPushDialog;

/**
 * The offer popups that pushes lead to. They show only once the main screen has enabled them; one
 * asked for before that waits until then. The diamond offer is the shop's discount product; the
 * code has no popup of the other types, so they are logged.
 */
public class PushDialogManager {
    private static final PushDialogManager INSTANCE = new PushDialogManager();

    private volatile boolean enabled;
    private PushDialogType pending;

    public static PushDialogManager getInstance() {
        return INSTANCE;
    }

    public void initializePush(boolean enabled) {
        this.enabled = enabled;
        if (enabled && pending != null) {
            PushDialogType type = pending;
            pending = null;
            prepareToShow(type);
        }
    }

    /** Shows the popup of the type over the top screen, or keeps it until popups are enabled. */
    public void prepareToShow(PushDialogType type) {
        if (!enabled) {
            pending = type;
            return;
        }
        Activity top = TopActivityHolder.getInstance().getTopActivity();
        ShopProductInfo discount = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).getShopProductInfo();
        if (type == PushDialogType.DIAMOND && discount != null && top instanceof FragmentActivity) {
            DiamondPushDialog.create(discount, top.getClass().getSimpleName())
                    .showDialog(top, ((FragmentActivity) top).getSupportFragmentManager());
        } else {
            LogUtils.d("PushDialogManager", "no popup for " + type);
        }
    }
}
