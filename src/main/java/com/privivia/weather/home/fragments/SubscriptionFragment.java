/*
 * Shows a subscription paywall. It asks the app's subscription manager for trial eligibility and
 * the current offerings, lists that offering's packages, buys the chosen one with RevenueCat's
 * Purchases, and then moves on according to the host activity. onCreateView creates the binding
 * and the activity-scoped view model. init then wires the adapter and buttons and, when online,
 * starts both asynchronous requests, whose callbacks fill the list and the trial text.
 * selectedPackage is shared by the offerings callback, package taps and the Continue button.
 * isFromHomeActivity, read from the host intent, steers what purchase, skip and close do next.
 */
package com.privivia.weather.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.activities.MapActivity;
import com.privivia.weather.home.activities.OnBoardingActivity;
import com.privivia.weather.home.activities.OnBoardingTrialActivity;
import com.privivia.weather.home.adapters.PackagesAdapter;
import com.privivia.weather.home.interfaces.RevenueOfferingsListener;
import com.privivia.weather.home.interfaces.SubscriptionUserInfoListener;
import com.privivia.weather.home.models.RevenuecatPackageModel;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.DateUtils;
import com.privivia.weather.home.utils.LauncherConstants;
import com.privivia.weather.home.viewholders.PackageViewHolder;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentSubscriptionBinding;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionFragment extends Fragment implements PackageViewHolder.PackageClickListener, SubscriptionUserInfoListener, RevenueOfferingsListener {

    FragmentSubscriptionBinding binding;
    PackagesAdapter packagesAdapter;
    /**
     * Read from the host intent's "isFromHomeScreen" extra only when init runs online; offline it
     * stays false.
     */
    boolean isFromHomeActivity = false;
    /**
     * Null until offerings arrive or a package is tapped; Continue does nothing while it is null.
     */
    Package selectedPackage = null;
    WeatherViewModel mViewmodel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSubscriptionBinding.inflate(getLayoutInflater());
        // Scoped to the host activity, so the processing loader shown and hidden here belongs to
        // the activity's shared view model instance.
        mViewmodel = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);
        init();

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {
        setRecyclerViewAdapter();
        setClickListener();
        // Offline, only the error view is shown and no eligibility or offering request is made;
        // the Try again button fetches offerings later.
        if (!AppUtils.isInternetAvailable(requireContext())) {
            enableErrorView(true);
        } else {
            AppObject.get().subscriptionManager.checkTrialEligibility(this);
            // The trial text stays hidden until the eligibility callback or the free-trial data
            // shows it.
            AppUtils.beVisibleIf(binding.tvTrialCancel, false);
            getPackages();
            if (requireActivity().getIntent().getExtras() != null) {
                isFromHomeActivity = requireActivity().getIntent().getExtras().getBoolean("isFromHomeScreen", false);
            }
        }
    }

    private void setRecyclerViewAdapter() {
        packagesAdapter = new PackagesAdapter(this);
        binding.rvPackages.setAdapter(packagesAdapter);
    }

    /**
     * Called from asynchronous callbacks, so it does nothing once the fragment has no activity or
     * context. A null period shows the no-trial text. Otherwise DateUtils.getCalendar applies
     * periodData to the current date, the result is formatted as "MMM,dd", and periodData.first is
     * also printed as the number in the trial-cancel message.
     */
    private void setTrialDatePeriod(Pair<Integer, Integer> periodData) {
        if (getActivity() != null && getContext() != null) {
            if (periodData == null) {
                AppUtils.beVisibleIf(binding.tvTrialCancel, true);
                binding.tvTrialCancel.setText(R.string.no_trial);
            } else {
                Date date = new Date();
                String trialDay = DateUtils.formatDateIntoString(DateUtils.getCalendar(date, periodData.first, periodData.second).getTime(), "MMM,dd", false, null);
                binding.tvTrialCancel.setText(String.format(getString(R.string.trial_cancel_period), periodData.first.toString(), trialDay));
                AppUtils.beVisibleIf(binding.tvTrialCancel, true);
            }
        }
    }


    private void getPackages() {
        getOfferings();
    }

    private void getOfferings() {
        AppObject.get().subscriptionManager.getSubscriptionOfferings(this);
    }


    private void setClickListener() {
        binding.btnContinue.setOnClickListener(view -> {
            if (selectedPackage == null) {
                return;
            }

            PurchaseParams purchaseParams = null;
            // When the product has a free-trial subscription option, that option is bought so the
            // trial is used; otherwise the product itself is passed.
            if (selectedPackage.getProduct().getSubscriptionOptions().getFreeTrial() != null) {
                purchaseParams = new PurchaseParams.Builder(requireActivity(), selectedPackage.getProduct().getSubscriptionOptions().getFreeTrial()).build();
            } else {
                purchaseParams = new PurchaseParams.Builder(requireActivity(), selectedPackage.getProduct()).build();
            }
            Purchases.getSharedInstance().purchase(purchaseParams, new PurchaseCallback() {

                @Override
                public void onCompleted(StoreTransaction purchase, CustomerInfo customerInfo) {
                    // Customer info is refreshed and the event posted before any navigation, since
                    // openNextScreen and onBackPressed may leave this screen.
                    updateCustomerInfo();
                    // Outcome by host: onboarding not opened from home goes to OnBoardingActivity,
                    // onboarding opened from home goes back, the map enables radar, and
                    // HomeActivity swaps screens.
                    if (getActivity() instanceof OnBoardingTrialActivity && !isFromHomeActivity) {
                        openNextScreen();
                    } else if (getActivity() instanceof OnBoardingTrialActivity && isFromHomeActivity) {
                        requireActivity().onBackPressed();
                    } else if (getActivity() instanceof MapActivity) {
                        ((MapActivity) getActivity()).enableRadar();
                    } else if (getActivity() instanceof HomeActivity) {
                        toggleHomeScreen();
                    }

                }

                @Override
                public void onError(PurchasesError error, boolean userCancelled) {
                    // Any failure, user cancellation included, only clears the static subscribed
                    // flag; the screen stays as it is.
                    RevenuecatManager.isSubscribedUser = false;
                }
            });
        });

        binding.btnClose.setOnClickListener(view -> close());
        binding.btnClose2.setOnClickListener(view -> close());

        binding.btnSkip.setOnClickListener(view -> skip());
        binding.btnSkip2.setOnClickListener(view -> skip());

        binding.btnTryAgain.setOnClickListener(view -> {
            // The loader stays until onOfferingsComplete or onOfferingsError hides it. The retry
            // waits three times LauncherConstants.THOUSAND_LONG milliseconds and refetches only
            // offerings, not trial eligibility.
            mViewmodel.showProcessingLoader(null, true);
            new Handler().postDelayed(this::getOfferings, LauncherConstants.THOUSAND_LONG * 3);
        });
    }

    /**
     * Acts only in HomeActivity: offline it returns to the home view, online it calls
     * toggleSubscriptionHomeScreen(true).
     */
    private void toggleHomeScreen() {
        if (getActivity() instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            if (!AppUtils.isInternetAvailable(requireContext())) {
                homeActivity.toggleToHome();
            } else {
                homeActivity.toggleSubscriptionHomeScreen(true);
            }
        }
    }

    /**
     * isFromHomeActivity is tested first, so a screen opened from home finishes even inside
     * HomeActivity. Otherwise onboarding moves to OnBoardingActivity and the map shows its blur
     * layout.
     */
    private void skip() {
        if (isFromHomeActivity) {
            requireActivity().finish();
        } else if (getActivity() instanceof HomeActivity) {
            toggleHomeScreen();
        } else if (!isFromHomeActivity) {
            if (getActivity() instanceof OnBoardingTrialActivity) {
                openNextScreen();
            } else if (getActivity() instanceof MapActivity) {
                ((MapActivity) getActivity()).enableBlurLayout();
            }
        } else {
            close();
        }
    }

    /**
     * Unlike skip, onboarding not opened from home falls to the last branch and finishes without
     * opening the next screen.
     */
    private void close() {
        if (isFromHomeActivity) {
            requireActivity().finish();
        } else if (getActivity() instanceof MapActivity) {
            ((MapActivity) getActivity()).enableBlurLayout();
        } else if (getActivity() instanceof HomeActivity) {
            toggleHomeScreen();
        } else {
            requireActivity().finish();
        }
    }

    private void openNextScreen() {
        requireActivity().finish();
        startActivity(new Intent(requireActivity(), OnBoardingActivity.class));
    }

    private void updateCustomerInfo() {
        // No listener is passed, so the refreshed info does not come back to this fragment; the
        // "CustomerInfoEvent" string posted on the default EventBus is what other subscribers
        // receive.
        AppObject.get().subscriptionManager.getCustomerInfo(null);
        EventBus.getDefault().post("CustomerInfoEvent");
    }

    /**
     * Hides the loader and shows exactly one of the error layout and the package layout.
     */
    private void enableErrorView(boolean isEnable) {
        mViewmodel.hideProcessingLoader();
        AppUtils.beVisibleIf(binding.errorLayout, isEnable);
        AppUtils.beVisibleIf(binding.subscriptionLayout, !isEnable);
    }

    /**
     * Clears the flag on every adapter model, then flags the tapped one and takes its package. The
     * trial text changes only when the new package has a free trial, so otherwise the previous
     * package's text remains.
     */
    @Override
    public void onPackageSelected(int position, RevenuecatPackageModel packageItem) {
        for (RevenuecatPackageModel revModel : packagesAdapter.getPackages()) {
            revModel.setIsSelected(false);
        }
        packageItem.setIsSelected(true);
        selectedPackage = packageItem.getPackageToPurchase();
        if (selectedPackage != null) {
            if (selectedPackage.getProduct().getSubscriptionOptions() != null) {
                if (selectedPackage.getProduct().getSubscriptionOptions().getFreeTrial() != null) {
                    setFreeTrialData(selectedPackage.getProduct());
                }
            }
        }
    }

    /**
     * Can hide text that setFreeTrialData has just set, or show it; whichever callback lands last
     * decides its visibility.
     */
    @Override
    public void isUserEligibleForTrial(boolean isEligible) {
        AppUtils.beVisibleIf(binding.tvTrialCancel, isEligible);
    }

    /**
     * A customer-info error replaces the package layout with the error layout.
     */
    @Override
    public void onSubscribedUserError(@NonNull PurchasesError error) {
        enableErrorView(true);
    }

    @Override
    public void onSubscribedUserInfoComplete(@NonNull CustomerInfo customerInfo) {
    }

    /**
     * Builds one model per package of the current offering, flagging index 0 and making it
     * selectedPackage; for example, three packages give flags true, false, false. requireNonNull
     * throws NullPointerException when there is no current offering. With no packages the adapter
     * is left unchanged and selectedPackage keeps its earlier value.
     */
    @Override
    public void onOfferingsComplete(@NonNull Offerings offerings) {
        mViewmodel.hideProcessingLoader();
        enableErrorView(false);
        ArrayList<RevenuecatPackageModel> packages = new ArrayList<>();
        for (int i = 0; i < Objects.requireNonNull(offerings.getCurrent()).getAvailablePackages().size(); i++) {
            if (i == 0) {
                selectedPackage = offerings.getCurrent().getAvailablePackages().get(i);
            }
            packages.add(new RevenuecatPackageModel(i == 0, offerings.getCurrent().getAvailablePackages().get(i)));
        }
        // The adapter is normally set in init; this recreates it if it is missing before data is
        // set.
        if (packagesAdapter == null) {
            setRecyclerViewAdapter();
        }
        if (!packages.isEmpty()) {
            packagesAdapter.setData(packages);
        }
        if (selectedPackage != null) {
            if (selectedPackage.getProduct().getSubscriptionOptions() != null) {
                if (selectedPackage.getProduct().getSubscriptionOptions().getFreeTrial() != null) {
                    setFreeTrialData(selectedPackage.getProduct());
                }
            }
        }
    }

    /**
     * Asks the subscription manager for the free-trial phase among the option's pricing phases.
     * When the pair's first element is empty the trial text is left as it is; otherwise its second
     * element is converted into period data for setTrialDatePeriod.
     */
    private void setFreeTrialData(StoreProduct storeProduct) {
        if (storeProduct.getSubscriptionOptions() != null && storeProduct.getSubscriptionOptions().getFreeTrial() != null) {
            Pair<String, String> trial = AppObject.get().subscriptionManager.findFreeTrialPhase(storeProduct.getSubscriptionOptions().getFreeTrial().getPricingPhases());
            if (!Objects.equals(trial.first, "")) {
                setTrialDatePeriod(AppObject.get().subscriptionManager.getTrialPeriodData(trial.second));
            }
        }
    }

    /**
     * Hides the loader and shows the error layout, whose Try again button repeats the request.
     */
    @Override
    public void onOfferingsError(@NonNull PurchasesError error) {
        mViewmodel.hideProcessingLoader();
        enableErrorView(true);
    }
}
