/*
 * Shows one subscription package: its name, its formatted price, and a tap that reports the bound
 * position and package to a PackageClickListener. from(parent) inflates the layout and wraps it in
 * a new holder, and onBind fills it.
 */
package com.privivia.weather.home.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.models.RevenuecatPackageModel;
import com.allelia.weather.radar.databinding.ItemSubscriptionPackageBinding;
import com.revenuecat.purchases.models.GoogleStoreProduct;

import org.json.JSONException;

public class PackageViewHolder extends RecyclerView.ViewHolder {
    ItemSubscriptionPackageBinding binding;

    public interface PackageClickListener {
        void onPackageSelected(int position, RevenuecatPackageModel packageToPurchase);
    }

    /**
     * Inflating against parent without attaching gives the row the parent's layout params while
     * RecyclerView keeps control of adding it.
     */
    public static PackageViewHolder from(ViewGroup parent) {
        ItemSubscriptionPackageBinding binding = ItemSubscriptionPackageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PackageViewHolder(binding);
    }

    public PackageViewHolder(ItemSubscriptionPackageBinding itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
    }

    /**
     * The position is captured at bind time, not read at tap time, so the adapter must rebind
     * after rows move for the reported position to stay correct.
     */
    public void onBind(int position, RevenuecatPackageModel packageToPurchase, PackageClickListener listener) throws JSONException {
        binding.setModel(packageToPurchase);

        // For a Google Play product the name comes from its ProductDetails. Any other product type
        // falls back to the product's title.
        if (packageToPurchase.getPackageToPurchase().getProduct() instanceof GoogleStoreProduct)
            binding.tvType.setText(((GoogleStoreProduct) packageToPurchase.getPackageToPurchase().getProduct()).getProductDetails().getName());
        else binding.tvType.setText(packageToPurchase.getPackageToPurchase().getProduct().getTitle());
        binding.tvPrice.setText(packageToPurchase.getPackageToPurchase().getProduct().getPrice().getFormatted());

        binding.packageLayout.setOnClickListener(view -> listener.onPackageSelected(position, packageToPurchase));
        // Applies the model binding now rather than on the next frame, so the row is measured with
        // its data in place.
        binding.executePendingBindings();
    }


}
