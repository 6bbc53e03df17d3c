package app.ui;

import H0.c0;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The fields are filled by FaqAdapter.f after inflation, not by this constructor.
 */
public final class FaqViewHolder extends c0 {
    public View rowView;
    public ImageView tintIcon;
    public ImageView arrowIcon;
    public TextView answerText;
    public TextView questionText;

    public FaqViewHolder(View view) {
        super(view);
    }
}
