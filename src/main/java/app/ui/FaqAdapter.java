/*
 * Binds each FaqQuestion to a row showing its question, its HTML answer, and an icon tint and
 * arrow that reflect whether it is expanded. Tapping a row triggers an ExpandClickListener of kind
 * 0, which flips that question's expanded flag and calls notifyItemChanged, so onBindViewHolder
 * runs again and shows or hides the answer.
 */
package app.ui;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.R;
import com.example.tap2free.data.pojo.FaqQuestion;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList questions = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FaqViewHolder holder = (FaqViewHolder) viewHolder;
        FaqQuestion question = (FaqQuestion) this.questions.get(position);
        holder.questionText.setText(question.getQuestion());
        // The two-argument Html.fromHtml exists only from API 24; older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            holder.answerText.setText(ApiCompat.fromHtml(question.getAnswer()));
        } else {
            holder.answerText.setText(Html.fromHtml(question.getAnswer()));
        }
        holder.answerText.setVisibility(question.isExpanded() ? View.VISIBLE : View.GONE);
        holder.tintIcon.setColorFilter(holder.rowView.getContext().getResources().getColor(question.isExpanded() ? R.color.faq_expanded : R.color.faq_collapsed));
        holder.arrowIcon.setImageResource(question.isExpanded() ? R.drawable.ic_arrow_top : R.drawable.ic_arrow_bottom);
        // The listener keeps the position from this bind, which it uses to index questions.
        holder.rowView.setOnClickListener(new ExpandClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faq_item, parent, false);
        FaqViewHolder faqViewHolder = new FaqViewHolder(row);
        faqViewHolder.rowView = row.findViewById(R.id.root_view);
        faqViewHolder.tintIcon = row.findViewById(R.id.icon);
        faqViewHolder.answerText = row.findViewById(R.id.answer);
        faqViewHolder.questionText = row.findViewById(R.id.question);
        faqViewHolder.arrowIcon = row.findViewById(R.id.arrow);
        return faqViewHolder;
    }
}
