/*
 * Inflates the lay_title_bar layout into this FrameLayout, keeps references to its title, back,
 * cancel, icon and two "more" views, and fills them from XML attributes when any are given. It
 * then paints the bar with the main_red colour and, by default, makes the back button finish the
 * Activity found by unwrapping the view's context. Public setters change text, visibility and
 * click listeners afterwards. The static getExtPaddingTop reads the status bar height by
 * reflection and caches it in a static field shared by every instance.
 */
package com.jalrono.parent.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrono.parent.R;
import com.jalrono.parent.util.TDevice;

/**
 * 标题栏
 */
public class TitleBar extends FrameLayout {

    private TextView mTitle;
    private TextView mBackDesc;
    private ImageView mIcon;
    private TextView mMore;
    private TextView mMore2;
    private ImageView mMoreArrow;
    private ImageView mBack,mCancel;
    /**
     * Cached status bar height in pixels, shared across all title bars; 0 means not yet computed.
     */
    private static int EXT_PADDING_TOP;


    public TitleBar(Context context) {
        super(context);
        // With null attributes, init hides the icon and applies no text from XML.
        init(null, 0,0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,0);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * All view fields are assigned here, so the setters below depend on this having run. The
     * defStyle values are passed on to obtainStyledAttributes.
     */
    private void init(AttributeSet attrs, int defStyle,int defStyleres) {
        final Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.lay_title_bar, this, true);
        mTitle = (TextView) this.findViewById(R.id.tv_title);
        mBackDesc = (TextView) this.findViewById(R.id.iv_back_desc);
        mIcon = (ImageView) this.findViewById(R.id.iv_icon);
        mMore = (TextView) this.findViewById(R.id.tv_icon);
        mMoreArrow = (ImageView) this.findViewById(R.id.iv_icon_arrow);
        mBack = (ImageView) this.findViewById(R.id.iv_back);
        mMore2 = (TextView) this.findViewById(R.id.tv_more);
        mCancel = (ImageView) this.findViewById(R.id.iv_cancel);
        if (attrs != null) {
            // indices into R.styleable.TitleBar
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, defStyleres);
            String title = attributes.getString(R.styleable.TitleBar_title);
            String more = attributes.getString(R.styleable.TitleBar_more);
            String more2 = attributes.getString(R.styleable.TitleBar_more2);
            String backDesc = attributes.getString(R.styleable.TitleBar_backDesc);

            final Drawable iconDrawable = attributes.getDrawable(R.styleable.TitleBar_icon);
            // Every attribute is read before this line, because a TypedArray must not be used
            // after recycle.
            attributes.recycle();

            // Set even when the attribute is absent; a null string makes the TextView show empty
            // text.
            mTitle.setText(title);
            if (iconDrawable != null) {
                mIcon.setImageDrawable(iconDrawable);
                mIcon.setVisibility(View.VISIBLE);
            }
            // An empty string is handled like a missing one, so the view keeps the visibility the
            // layout gives it.
            if (more != null && !more.isEmpty()) {
                mMore.setText(more);
                mMore.setVisibility(View.VISIBLE);

            }
            if (more2 != null && !more2.isEmpty()) {
                mMore2.setText(more2);
                mMore2.setVisibility(View.VISIBLE);

            }
            if (backDesc != null && !backDesc.isEmpty()) {
                mBackDesc.setText(backDesc);
                mBackDesc.setVisibility(View.VISIBLE);

            }
        } else {
            // Only this branch hides the icon explicitly; with attributes but no icon drawable,
            // the layout's visibility stands.
            mIcon.setVisibility(View.GONE);
        }
        // This runs after the super constructor, so it overrides any background set in XML.
        setBackgroundColor(getResources().getColor(R.color.main_red));


        // This is the default back action, and setBackOnClickListener replaces it, since a view
        // holds one click listener.
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity(context);
                if (activity != null)
                    activity.finish();
            }
        });
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until it reaches an Activity. It
     * returns null when the chain ends at a context that is neither, such as an application
     * context.
     */
    private Activity getActivity(Context context) {
        Activity activity = null;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return activity;
    }

    public void setTitle(@StringRes int titleRes) {
        // Non-positive ids are ignored and the current text is kept.
        if (titleRes > 0) {
            mTitle.setText(titleRes);
        }
    }

    /**
     * There is no null check, so null clears the title.
     */
    public void setTitle(String titleRes) {
        mTitle.setText(titleRes);
    }

    public void setIcon(@DrawableRes int iconRes) {
        // A zero or negative id hides the icon instead of loading a resource.
        if (iconRes <= 0) {
            mIcon.setVisibility(View.GONE);
        } else {
            mIcon.setImageResource(iconRes);
            mIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setMoreTitle(String titleRes, boolean hasArrow) {
        // A null title leaves everything unchanged. Passing false for hasArrow never hides an
        // arrow that is already showing.
        if (titleRes != null) {
            mMore.setText(titleRes);
            mMore.setVisibility(View.VISIBLE);
            if (hasArrow) {
                mMoreArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Always makes the view visible, even for null or empty text.
     */
    public void setMore2Title(String titleRes) {
            mMore2.setText(titleRes);
            mMore2.setVisibility(View.VISIBLE);

    }

    public void setBackDesc(String titleRes) {
        mBackDesc.setText(titleRes);
        mBackDesc.setVisibility(View.VISIBLE);
    }


    /**
     * Unlike the String overload, this only changes text and leaves visibility as it is.
     */
    public void setMoreTitle(@StringRes int titleRes) {
        if (titleRes > 0) {
            mMore.setText(titleRes);
        }
    }

    /**
     * The text and its arrow get the same listener, so they act as one button.
     */
    public void setMoreOnClickListener(View.OnClickListener listener) {
        mMore.setOnClickListener(listener);
        mMoreArrow.setOnClickListener(listener);
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setMore2OnClickListener(View.OnClickListener listener) {
        mMore2.setOnClickListener(listener);
    }

    public void setIconOnClickListener(View.OnClickListener listener) {
        mIcon.setOnClickListener(listener);
    }
    public void setMoreTitleColor(int color){
        mMore.setTextColor(color);
    }
    public void hideBackIcon(boolean hide){
        mBack.setVisibility(hide ? GONE:VISIBLE);
    }
    public void hideCancelIcon(boolean hide){
        mCancel.setVisibility(hide ? GONE:VISIBLE);
    }
    public void hideMore2Title(boolean hide){
        mMore2.setVisibility(hide ? GONE:VISIBLE);
    }

    public void hideIcon(boolean hide) {
        mIcon.setVisibility(hide ? GONE:VISIBLE);
    }
    public void setCancelOnClickListener(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }

    /**
     * After a successful lookup, later calls return the cached value. The 25dp fallback is not
     * cached, so every later call tries the reflection again, and a looked-up height of 0 is never
     * cached either.
     */
    public  static int getExtPaddingTop(Resources resources) {
        //use cache
        if (EXT_PADDING_TOP > 0) {
            return EXT_PADDING_TOP;
        }
        try {
            Class<?> localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            // The field holds a boxed int resource id; toString and parseInt turn it into an int
            // for getDimensionPixelSize.
            int statusBarHeightId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
            EXT_PADDING_TOP = resources.getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            e.printStackTrace();
            return (int) TDevice.dp2px(25);
        }
        return EXT_PADDING_TOP;
    }
}
