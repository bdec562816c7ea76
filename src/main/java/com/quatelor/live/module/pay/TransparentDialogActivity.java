package com.quatelor.live.module.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quatelor.live.module.shop.ShopDialog;

/**
 * A see-through screen that only shows the half-screen shop, for when the screen on top can't
 * host a dialog; it closes with the shop.
 */
public class TransparentDialogActivity extends AppCompatActivity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_FROM = "data";
    private static final String EXTRA_PAGE_NODE = "page_node";

    /**
     * type and from as ShopDialog.create takes them; profileFrom is "-1" from every caller, the
     * value the half shop reports itself.
     */
    public static void start(Context context, int type, int from, String profileFrom, String pageNode) {
        Intent intent = new Intent(context, TransparentDialogActivity.class)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_FROM, from)
                .putExtra(EXTRA_PAGE_NODE, pageNode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        if (savedInstanceState != null) {
            // the shop is not restored: the screen has nothing left to show
            finish();
            return;
        }
        Intent intent = getIntent();
        ShopDialog dialog = ShopDialog.create(intent.getIntExtra(EXTRA_FROM, 0), intent.getIntExtra(EXTRA_TYPE, 2),
                intent.getStringExtra(EXTRA_PAGE_NODE));
        dialog.setOnDisMissListener(d -> finish());
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
