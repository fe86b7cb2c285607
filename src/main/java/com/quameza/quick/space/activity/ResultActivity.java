/*
 * Shows the outcome of a cleaning screen together with four cards that open the other screens. The
 * string from getFromType ("cpu", "junk" and "memory" match what the cleaning screens pass when
 * they open this one) picks both the toolbar title and which result image and text are shown. Each
 * result first asks for an image for its type and falls back to the generic ic_result image when
 * that one is not ready. Tapping a card starts its screen and finishes this one.
 */
package com.quameza.quick.space.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.quick.space.R;
import com.quameza.quick.space.base.ToolbarActivity;
import com.quameza.quick.space.config.text.MenuLabels;
import com.quameza.quick.space.config.text.ResultTexts;
import com.quameza.quick.space.resource.ResourceLoader;

public class ResultActivity extends ToolbarActivity {

    @BindView(R.id.iv_show)
    ImageView mIconShow;

    @BindView(R.id.tv_show)
    TextView mTextShow;

    @BindView(R.id.iv_junk)
    ImageView mCardJunk;

    @BindView(R.id.iv_booster)
    ImageView mCardBooster;

    @BindView(R.id.iv_cpu)
    ImageView mCardCpu;

    @BindView(R.id.iv_app)
    ImageView mCardApp;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_result);
    }

    @Override
    protected void init() {
        // Card icons load first and do not depend on the type.
        loadCardIcons();
        // getFromType must not return null here, since a switch on a null String throws
        // NullPointerException; any other unknown value shows no result image or text.
        switch (getFromType()) {
            case "cpu":
                showCpuResult();
                break;
            case "junk":
                showJunkResult();
                break;
            case "memory":
                showBoosterResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupToolbar() {
        // An unknown type leaves the toolbar title unchanged.
        switch (getFromType()) {
            case "cpu":
                setToolbarTitle(MenuLabels.getCpuCoolingLabel());
                break;
            case "junk":
                setToolbarTitle(MenuLabels.getJunkCleanLabel());
                break;
            case "memory":
                setToolbarTitle(MenuLabels.getMemoryBoosterLabel());
                break;
            default:
                break;
        }
    }

    private void loadCardIcons() {
        // Each card has its own request and callback, so the four icons are set independently of
        // each other.
        ResourceLoader.with(this).load("ic_card_junk").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int resource) {
                ResultActivity.this.mCardJunk.setImageResource(resource);
            }
        });
        ResourceLoader.with(this).load("ic_card_booster").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int resource) {
                ResultActivity.this.mCardBooster.setImageResource(resource);
            }
        });
        ResourceLoader.with(this).load("ic_card_cpu").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int resource) {
                ResultActivity.this.mCardCpu.setImageResource(resource);
            }
        });
        ResourceLoader.with(this).load("ic_card_app").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int resource) {
                ResultActivity.this.mCardApp.setImageResource(resource);
            }
        });
    }

    private void showJunkResult() {
        // When the type-specific drawable is ready its id is used at once; otherwise the generic
        // ic_result drawable is loaded and shown through the callback with the same junk text.
        ResourceLoader.ResourceRequest request = ResourceLoader.with(this).load("ic_result_junk");
        if (request.isReady()) {
            showResult(request.getResId(), ResultTexts.junkText());
        } else {
            ResourceLoader.with(this).load("ic_result").into(new ResourceLoader.ResourceCallback() {
                @Override
                public void onLoaded(int resource) {
                    ResultActivity.this.showResult(resource, ResultTexts.junkText());
                }
            });
        }
    }

    private void showBoosterResult() {
        // Same fallback as showJunkResult, with the booster image name and booster text.
        ResourceLoader.ResourceRequest request = ResourceLoader.with(this).load("ic_result_booster");
        if (request.isReady()) {
            showResult(request.getResId(), ResultTexts.boosterText());
        } else {
            ResourceLoader.with(this).load("ic_result").into(new ResourceLoader.ResourceCallback() {
                @Override
                public void onLoaded(int resource) {
                    ResultActivity.this.showResult(resource, ResultTexts.boosterText());
                }
            });
        }
    }

    private void showCpuResult() {
        // Same fallback as showJunkResult, with the cpu image name and cpu text.
        ResourceLoader.ResourceRequest request = ResourceLoader.with(this).load("ic_result_cpu");
        if (request.isReady()) {
            showResult(request.getResId(), ResultTexts.cpuText());
        } else {
            ResourceLoader.with(this).load("ic_result").into(new ResourceLoader.ResourceCallback() {
                @Override
                public void onLoaded(int resource) {
                    ResultActivity.this.showResult(resource, ResultTexts.cpuText());
                }
            });
        }
    }

    private void showResult(int resId, String text) {
        this.mIconShow.setImageResource(resId);
        this.mTextShow.setText(text);
    }

    @OnClick({R.id.iv_junk})
    void onClickItem0() {
        startActivity(JunkCleanActivity.class);
        // Finishing after the start keeps this result screen from staying under the newly opened
        // one; the other three card handlers follow the same order.
        finish();
    }

    @OnClick({R.id.iv_booster})
    void onClickItem1() {
        startActivity(MemoryBoosterActivity.class);
        finish();
    }

    @OnClick({R.id.iv_cpu})
    void onClickItem2() {
        startActivity(CpuCoolingActivity.class);
        finish();
    }

    @OnClick({R.id.iv_app})
    void onClickItem3() {
        startActivity(AppManagerActivity.class);
        finish();
    }
}
