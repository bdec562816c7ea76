/*
 * View holder for one match-history row. convert puts the item into a per-holder item model that
 * is bound to the layout as a data-binding variable. It then sets the name, the country name and
 * the country flag straight from the item's country code.
 */
package com.quatelor.live.module.match.history;

import androidx.annotation.NonNull;

import com.quatelor.live.databinding.ItemQuickMatchHistoryBinding;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;

import unnamed.CountryUtils;
import unnamed.MatchHistoryItem;

public class QuickMatchHistoryHolder extends BaseQuickHolder<MatchHistoryItem, ItemQuickMatchHistoryBinding> {
	/**
	 * One item model per holder, reused across binds; each bind overwrites its value.
	 */
	private QuickMatchHistoryItemViewModel viewModel = new QuickMatchHistoryItemViewModel();

    public QuickMatchHistoryHolder(ItemQuickMatchHistoryBinding binding) {
		super(binding);
	}

	@Override
	public void convert(MatchHistoryItem data) {
		super.convert(data);
		// A null item is a placeholder that is not loaded yet, and in that case none of the fields
		// below are set.
		if (data != null) {
			mBinding.setVariable(4, viewModel);
			viewModel.viewModel.setValue(data);
			String countryCode = data.getCountry();
			this.mBinding.tvName.setText(data.getName());
			this.mBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(mContext, countryCode));
			this.mBinding.ivCountry.setImageBitmap(CountryUtils.getCountryBitmapSafety(mContext, countryCode));
		}
	}

	@NonNull
	@Override
	public ItemQuickMatchHistoryBinding getBinding() {
		return this.mBinding;
	}
}
