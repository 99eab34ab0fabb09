/*
 * Runs the first-launch screen: it shows tappable privacy and terms links, makes sure Setup is
 * initialised, and on Continue records the install date and opens the system's home-app settings.
 * onCreate also links Firebase to RevenueCat: once a Firebase user is signed in, Purchases logs in
 * under that user's uid, and the Analytics app instance id is passed to Purchases.
 * initiateLoadingAppOpenAd is static, so other screens can call it with any Context; it starts
 * loading the open-app ad only when the first-launch flag is set and remote config allows both ads
 * and that ad.
 */
package com.privivia.weather.home.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.utils.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.allelia.ads.OpenAppAdManager;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.homeparts.HpInitSetup;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.util.AppSettings;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;

public class OnBoardingActivity extends AppCompatActivity {
    FirebaseAuth firebaseAuth;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // firebaseAuth must be set before initFirebase, which adds its listener to it.
        firebaseAuth = FirebaseAuth.getInstance();
        init();
        initFirebase();
        initiateLoadingAppOpenAd(this);
    }

    public static void initiateLoadingAppOpenAd(Context context) {
        boolean showAds = FirebaseConfigManager.Companion.getShowAds();
        boolean showOpenAppAd = FirebaseConfigManager.Companion.getShowOpenAppAd();
        boolean firstLaunch = AppSettings.get().getAppFirstLaunch();

        // All three flags must be true; if any one is false, no ad is loaded here.
        if (showAds && firstLaunch && showOpenAppAd) {
            OpenAppAdManager.INSTANCE.load(context);
        }
    }

    public void init() {
        TextView btnContinue = findViewById(R.id.btnContinue);
        TextView tvPrivacy = findViewById(R.id.tvfull);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.openLink(OnBoardingActivity.this, "https://legal-site.example/privacy-policy/");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.WHITE);
            }
        };


        SpannableString spannableString = new SpannableString(getString(R.string.privacy_text));
        // Each span covers a fixed character range of privacy_text: 29 to 35 here, and 40 to the
        // end below. Changing that string's wording, or a translation of it, means moving these
        // indices, and an index past the text's length makes setSpan throw.
        spannableString.setSpan(clickableSpan, 29, 35, 0);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.openLink(OnBoardingActivity.this, "https://legal-site.example/terms-conditions/");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.WHITE);
            }
        };
        spannableString.setSpan(clickableSpan1, 40, spannableString.length(), 0);

        tvPrivacy.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps;
        // highlight colour 0 is transparent, so a tapped link gets no coloured background.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setHighlightColor(0);

        if (!Setup.wasInitialised()) {
            Setup.init(new HpInitSetup(this));
        }
        // Registered here during onCreate because the Activity Result API requires registration
        // before the activity is started; the result code is only printed.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> System.out.println(result.getResultCode()));

        btnContinue.setOnClickListener(v -> {
            AppSettings.get().setInstallDate();
            Intent onBoarding = new Intent(Settings.ACTION_HOME_SETTINGS);
            // The settings screen opens in a new, cleared task that is kept out of the recents
            // list.
            onBoarding.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            launcher.launch(onBoarding);
        });
    }

    private void initFirebase() {
        firebaseAuth.addAuthStateListener(new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth auth) {
                FirebaseUser user = auth.getCurrentUser();
                if (user != null) {
                    // user is logged in
                    Purchases.getSharedInstance().logIn(user.getUid(), new LogInCallback() {
                        @Override
                        public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {
                        }

                        @Override
                        public void onError(@NonNull PurchasesError error) {
                        }
                    });
                }
            }
        });

        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                Purchases.getSharedInstance().setFirebaseAppInstanceID(task.getResult());
            }
        });
    }
}
