package com.example.tap2free.feature.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tap2free.Preferences;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.country.CountryActivity;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.util.Rx2Utils;

import java.util.ArrayList;

import dagger.android.AndroidInjection;
import io.reactivex.disposables.Disposable;
import net.tap2free.R;

/**
 * The launcher: loads the app settings and the server list through the repository, then opens
 * the host screen, on the first start through the country screen. A network failure is shown in
 * place of the progress.
 */
public class SplashActivity extends AppCompatActivity {

    Repository repository;
    public Preferences preferences;

    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loading = repository.loadAdSettings()
                .doOnSuccess(repository::saveAdSettings)
                .flatMap(settings -> repository.loadServerList().first(new ArrayList<>()))
                .compose(Rx2Utils.runSingleInBackground())
                .subscribe(servers -> {
                    // The country screen clears the first-start flag and opens the host itself.
                    boolean firstStart = preferences.preferences.getBoolean("key_first_start", true);
                    startActivity(new Intent(this, firstStart ? CountryActivity.class : NavigationActivity.class));
                    finish();
                }, error -> {
                    ProgressBar progress = findViewById(R.id.splash_progress);
                    progress.setVisibility(View.GONE);
                    TextView message = findViewById(R.id.splash_message);
                    message.setText(R.string.network_error);
                });
    }

    @Override
    protected void onDestroy() {
        Rx2Utils.disposeIfNeeded(loading);
        super.onDestroy();
    }
}
