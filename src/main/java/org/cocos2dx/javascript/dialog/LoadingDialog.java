/*
 * A full-screen, transparent loading overlay that touching outside cannot dismiss. The constructor
 * measures the display through the hosting Activity, and onCreate applies that width and height to
 * the dialog window.
 */
package org.cocos2dx.javascript.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.latino3tiles.game.R;

public class LoadingDialog extends Dialog {

    private ImageView ivLoading;
    private int width;
    private int height;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        try {
            // The cast needs an Activity context; for any other context the exception is caught
            // and width and height keep their default of 0.
            WindowManager windowMgr = ((Activity) context).getWindowManager();
            Display display = windowMgr.getDefaultDisplay();
            width = display.getWidth();
            height = display.getHeight();
        } catch (Exception e) {
            Log.e("AdGame", "LoadingDialog Fail: " + e.toString());
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.loading_layout);
            setCanceledOnTouchOutside(false);
            ivLoading = findViewById(R.id.iv_loading);
            Window window = getWindow();
            WindowManager.LayoutParams l = window.getAttributes();
            // The sizes come from the display as measured when the dialog was constructed, not
            // when it is shown.
            l.width = width;
            l.height = height;
            window.setBackgroundDrawableResource(R.color.translate);
            window.setAttributes(l);
        } catch (Exception e) {
            Log.e("AdGame", "LoadingDialog onCreate Fail: " + e.toString());
        }
    }
}
