/*
 * Shows the FAQ in a RecyclerView built in code. Once the view exists it fetches questions for the
 * device language from the host's repository, caches them in the host's preferences and refills
 * the adapter. A failure shows a network-error toast.
 */
package com.example.tap2free.feature.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.util.Rx2Utils;
import com.google.gson.Gson;

import java.util.Locale;

import app.ui.FaqAdapter;
import io.reactivex.disposables.Disposable;
import net.tap2free.R;

/**
 * The FAQ screen: the questions in the device's language (English when there are none), each
 * answer shown on tap.
 */
public class FaqFragment extends Fragment {

    /**
     * Kept across view recreation; its list is cleared and refilled on each load.
     */
    private final FaqAdapter adapter = new FaqAdapter();
    private Disposable loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        // A fixed id lets the system save and restore the list's state, such as its scroll
        // position.
        list.setId(R.id.faq_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because of this cast, the fragment may only be hosted by NavigationActivity.
        NavigationActivity host = (NavigationActivity) requireActivity();
        // The language code only, such as "en", without a region.
        String locale = Locale.getDefault().getLanguage();
        loading = host.repository.loadFaq(locale)
                .compose(Rx2Utils.runSingleInBackground())
                .subscribe(questions -> {
                    // The questions are cached with the time and the locale they were fetched for.
                    host.preferences.preferences.edit().putLong("key_faq_time", System.currentTimeMillis())
                            .putString("key_faq_locale", locale)
                            .putString("key_faq", new Gson().toJson(questions)).apply();
                    // Replaces the list instead of appending, so a repeated load does not
                    // duplicate questions.
                    adapter.questions.clear();
                    adapter.questions.addAll(questions);
                    adapter.notifyDataSetChanged();
                }, error -> Toast.makeText(host, R.string.network_error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a late answer from reaching a destroyed view.
        Rx2Utils.disposeIfNeeded(loading);
        super.onDestroyView();
    }
}
