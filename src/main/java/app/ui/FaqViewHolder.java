package app.ui;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fields are filled by FaqAdapter.onCreateViewHolder after inflation, not by this constructor.
 */
public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public View rowView;
    public ImageView tintIcon;
    public ImageView arrowIcon;
    public TextView answerText;
    public TextView questionText;

    public FaqViewHolder(View view) {
        super(view);
    }
}
