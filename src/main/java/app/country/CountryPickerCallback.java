package app.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import base.BaseView;

import app.callbacks.TaskCallback;

import checks.ObjectChecks;

import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.country.CountryActivity;

import countries.OnCountrySelectedListener;

import crash.CrashReporter;

import app.dispatch.TaskDispatcher;

import mainthread.MainThread;
import mainthread.ServerFragment;

import model.ServerInfo;

import result.ResultCallback;
import result.ResultData;

import rx.AsyncSource;
import rx.TaskScheduler;

import schedulers.SchedulerProvider;

import single.CallbackObserver;
import single.ScheduledSingle;
import single.SourceSingle;

/**
 * Callback for country selection in {@link CountriesActivity} and for the country picker result
 * in {@link CountryActivity}.
 *
 * <p>When a country is selected it is stored and returned to the caller as the activity result.
 */
public final class CountryPickerCallback implements ResultCallback, OnCountrySelectedListener {

    /**
     * onCountrySelected casts this to CountriesActivity and onActivityResult casts it to
     * CountryActivity. An instance only works for the activity whose method it serves; the other
     * call throws ClassCastException.
     */
    public final BaseView activity;

    public CountryPickerCallback(BaseView activity) {
        this.activity = activity;
    }

    /** Handles country selection from the picker. Persists the selection and finishes the activity with result. */
    @Override
    public void onCountrySelected(ServerInfo country) {
        CountriesActivity activity = (CountriesActivity) this.activity;
        activity.presenter.setSelectedCountry(country);
        activity.presenter.setLastCountry(country);
        Bundle bundle = new Bundle();
        // This key must match the one read back in onActivityResult. The country travels as a
        // Parcelable extra.
        bundle.putParcelable("com.example.tap2free.feature.countries.CountriesActivity.KEY_COUNTRY", country);
        Intent data = new Intent();
        data.putExtras(bundle);
        // The result is set before finish() so the caller receives it with the activity's result.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Handles the result returned by the country picker.
     *
     * <p>If the result code is {@code RESULT_OK} and the returned {@link ServerInfo} is non-null,
     * this method:
     * <ol>
     *   <li>Updates {@code selectedCountry} to the newly chosen country</li>
     *   <li>Persists the new selection via {@link storage.PreferenceStore}</li>
     *   <li>Updates the country label in the UI</li>
     *   <li>Loads the country in the background and handles the result on the main thread</li>
     * </ol>
     * A missing result, extras or country is reported instead.
     *
     * @param o The activity result containing the selected {@link ServerInfo}
     */
    @Override
    public void onActivityResult(Object o) {
        ResultData result = (ResultData) o;
        int code = CountryActivity.UNUSED_FLAG;
        CountryActivity activity = (CountryActivity) this.activity;
        // -1 is Activity.RESULT_OK. Any other code, such as a cancelled picker, is ignored without
        // a report.
        if (result.resultCode == -1) {
            Intent data = result.data;
            // A missing intent, extras or country is reported with no arguments. In each case the
            // current selection stays unchanged.
            if (data == null) {
                Object[] args = new Object[0];
                CrashReporter.report(args);
            } else {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    Object[] args = new Object[0];
                    CrashReporter.report(args);
                } else {
                    ServerInfo country = (ServerInfo) extras.getParcelable("com.example.tap2free.feature.countries.CountriesActivity.KEY_COUNTRY");
                    if (country == null) {
                        Object[] args = new Object[0];
                        CrashReporter.report(args);
                    } else {
                        activity.selectedCountry = country;
                        activity.presenter.setSelectedCountry(country);
                        activity.presenter.setLastCountry(country);
                        // The label may be null, hence the check. The selection is stored either
                        // way.
                        TextView countryTextView = activity.countryTextView;
                        if (countryTextView != null) {
                            countryTextView.setText(country.name);
                        }
                        SourceSingle source = activity.repository.load(country);
                        TaskScheduler scheduler = SchedulerProvider.background;
                        ObjectChecks.requireNonNull(scheduler, "scheduler is null");
                        // The load is subscribed on the background scheduler and observed on the
                        // main thread. TaskCallback then receives the activity and the chosen
                        // country.
                        ScheduledSingle subscribed = new ScheduledSingle(source, scheduler, 3);
                        ServerFragment mainScheduler = MainThread.current();
                        ScheduledSingle observed = new ScheduledSingle(subscribed, mainScheduler, 2);
                        ServerFragment secondMainScheduler = MainThread.current();
                        AsyncSource single = new ScheduledSingle(observed, secondMainScheduler, 2);
                        TaskCallback onSuccess = new TaskCallback(19, activity, country);
                        TaskDispatcher onError = new TaskDispatcher(29);
                        CallbackObserver observer = new CallbackObserver(2, onSuccess, onError);
                        single.subscribe(observer);
                        // The observer is added to the activity's disposables so the pending load
                        // can be disposed together with them.
                        activity.disposables.add(observer);
                    }
                }
            }
        }
    }

}
