package app.ui;


import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.R;
import com.example.tap2free.data.pojo.FaqQuestion;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList questions = new ArrayList();

    @Override
    public final int getItemCount() {
        // Row count equals the number of questions.
        return this.questions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FaqViewHolder viewHolder2 = (FaqViewHolder) viewHolder;
        FaqQuestion question = (FaqQuestion) this.questions.get(i);
        viewHolder2.questionText.setText(question.getQuestion());
        // Older versions fall back to the single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            viewHolder2.answerText.setText(ApiCompat.fromHtml(question.getAnswer()));
        } else {
            viewHolder2.answerText.setText(Html.fromHtml(question.getAnswer()));
        }
        // A collapsed answer is GONE, so it takes no space in the row.
        viewHolder2.answerText.setVisibility(question.isExpanded() ? View.VISIBLE : View.GONE);
        viewHolder2.tintIcon.setColorFilter(viewHolder2.rowView.getContext().getResources().getColor(question.isExpanded() ? 2131099754 : 2131099753));
        viewHolder2.arrowIcon.setImageResource(question.isExpanded() ? 2131230946 : 2131230941);
        // A new listener is set on each bind, so it carries the position being bound now.
        viewHolder2.rowView.setOnClickListener(new ExpandClickListener(this, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // false means the row is not attached here. The parent only supplies layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558434, viewGroup, false);
        FaqViewHolder faqViewHolder = new FaqViewHolder(inflate);
        faqViewHolder.rowView = inflate.findViewById(R.id.root_view);
        faqViewHolder.tintIcon = (ImageView) inflate.findViewById(2131362388);
        faqViewHolder.answerText = (TextView) inflate.findViewById(R.id.answer);
        faqViewHolder.questionText = (TextView) inflate.findViewById(R.id.question);
        faqViewHolder.arrowIcon = (ImageView) inflate.findViewById(R.id.arrow);
        return faqViewHolder;
    }
}
