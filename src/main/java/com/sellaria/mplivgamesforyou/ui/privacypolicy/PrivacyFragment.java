/*
 * Inflates the privacy-policy layout as this fragment's view and obtains a PrivacyViewModel scoped
 * to the fragment, so the same instance survives configuration changes.
 */
package com.sellaria.mplivgamesforyou.ui.privacypolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

import privacymodel.PrivacyViewModel;

public class PrivacyFragment extends Fragment {

    private PrivacyViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(this).get(PrivacyViewModel.class);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_privacy, container, false);

        return root;
    }
}
