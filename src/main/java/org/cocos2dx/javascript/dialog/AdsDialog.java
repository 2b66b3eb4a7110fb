/*
 * A transparent popup with a clickable ad area and a close icon. Tapping the ad area calls the
 * CallBackListener with null but leaves the dialog open. The close icon only dismisses, with no
 * callback, and touches outside the dialog do not cancel it.
 */
package org.cocos2dx.javascript.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.latino3tiles.game.R;

import org.cocos2dx.javascript.callBack.CallBackListener;

public class AdsDialog extends Dialog {
    private CallBackListener callBackListener;
    private LinearLayout llAds;
    private ImageView ivDel;

    public AdsDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this runs, so clicks are wired here rather than in the
        // constructor. The listener is read at click time, so it may be set before or after
        // show().
        setContentView(R.layout.ads_layout);
        llAds = findViewById(R.id.llAds);
        ivDel = findViewById(R.id.ivDel);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(R.color.translate);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onCallBack(null);
                }
            }
        });
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
