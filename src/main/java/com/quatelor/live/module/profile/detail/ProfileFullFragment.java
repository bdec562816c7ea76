package com.quatelor.live.module.profile.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quatelor.live.R;
import com.quatelor.live.databinding.FragmentProfileFullBinding;

import java.util.ArrayList;

/**
 * A user's photos full screen, zoomable, starting at the one tapped on the profile. It is opened in
 * the container activity with {@link #createBundle}.
 */
public class ProfileFullFragment extends Fragment {

    private static final String KEY_IMAGES = "bundle_data";
    private static final String KEY_INDEX = "index";

    private FragmentProfileFullBinding mBinding;

    // The container activity makes its fragments with the page path, which this one does not use.
    public ProfileFullFragment(String pageNode) {
    }

    public static Bundle createBundle(ArrayList<String> images, int index) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_IMAGES, images);
        bundle.putInt(KEY_INDEX, index);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mBinding = FragmentProfileFullBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        ArrayList<String> images = args.getStringArrayList(KEY_IMAGES);
        ProfilePhotoAdapter adapter = new ProfilePhotoAdapter(true, null);
        adapter.setImages(images != null ? images : new ArrayList<>());
        mBinding.fullPager.setAdapter(adapter);
        mBinding.fullPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = args.getInt(KEY_INDEX);
        mBinding.fullPager.setCurrentItem(index, false);
        showIndex(index);
        mBinding.ivClose.setOnClickListener(v -> requireActivity().finish());
    }

    private void showIndex(int position) {
        mBinding.tvIndex.setText(getString(R.string.profile_photo_index, position + 1, mBinding.fullPager.getAdapter().getCount()));
    }
}
