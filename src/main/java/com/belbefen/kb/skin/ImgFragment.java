/*
 * Shows one drawable image in a fragment. newInstance stores the resource id in the arguments
 * bundle under "picture", and onCreateView inflates the layout. onViewCreated then reads the id
 * back and sets it on the image view.
 */
package com.belbefen.kb.skin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImgFragment extends Fragment {

    /**
     * Creates a fragment that shows the given drawable resource.
     */
    public static ImgFragment newInstance(int picture) {
        Bundle args = new Bundle();
        args.putInt("picture", picture);

        ImgFragment fragment = new ImgFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_img, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView iv = view.findViewById(R.id.img_iv);
        // Create instances through newInstance so the key exists, because getInt falls back to 0
        // when it is absent.
        int picture = getArguments().getInt("picture");
        iv.setImageResource(picture);
    }
}
