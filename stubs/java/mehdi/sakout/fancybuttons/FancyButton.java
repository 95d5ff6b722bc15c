// Stand-in for FancyButtons (not served by Maven Central): only the members this app calls.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A centred text (the layout's fb_text) on a rounded background of one colour. */
public class FancyButton extends LinearLayout {
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int radius;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        addView(textView);
        // Only fb_text is read from the layout here, whereas FancyButtons also reads attributes
        // such as fb_radius, fb_textColor and fb_defaultColor.
        if (attrs != null) textView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "fb_text"));
        setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        background.setCornerRadius(radius);
    }
}
