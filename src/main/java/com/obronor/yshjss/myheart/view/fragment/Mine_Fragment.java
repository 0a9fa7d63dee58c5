/*
 * Profile tab. onCreateView inflates the layout, keeps it in view and makes this fragment the
 * click listener of eight entries. onResume fills the avatar, name, signature and follow count
 * from the default SharedPreferences. onClick maps each entry id to the activity it starts, so
 * onCreateView must have run before either of the other two.
 */
package com.obronor.yshjss.myheart.view.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;
import com.obronor.yshjss.myheart.view.activity.FansActivity;
import com.obronor.yshjss.myheart.view.activity.InformationActivity;
import com.obronor.yshjss.myheart.view.activity.KeFuChatActivity;
import com.obronor.yshjss.myheart.view.activity.PlanetMailboxActivity;
import com.obronor.yshjss.myheart.view.activity.PostActivity;
import com.obronor.yshjss.myheart.view.activity.SearchActivity;
import com.obronor.yshjss.myheart.view.activity.SetActivity;

/**
 * 我的 tab: the signed-in user's profile as login stored it in the default prefs, and the entries
 * to the own-profile screens.
 */
public class Mine_Fragment extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout, saved so onResume and the lookups after it can find child
     * views; it stays null until onCreateView runs.
     */
    View view;

    public Mine_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Each id must exist in fragment_mine, otherwise findViewById returns null and setting the
        // listener throws.
        int[] ids = {R.id.mine_icon, R.id.linear_concern, R.id.mine_information, R.id.mine_set, R.id.mine_post,
                R.id.mine_kefu, R.id.mine_search, R.id.mine_mailbox};
        for (int id : ids) view.findViewById(id).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so edits made in InformationActivity show on return.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // If the stored icon cannot be loaded, Glide shows app_icon instead. mine_icon must be a
        // RoundImageView for the cast to succeed.
        Glide.with(this).load(prefs.getString("icon", "")).error(R.mipmap.app_icon).into((RoundImageView) view.findViewById(R.id.mine_icon));
        ((TextView) view.findViewById(R.id.mine_name)).setText(prefs.getString("name", ""));
        ((TextView) view.findViewById(R.id.mine_signature)).setText(prefs.getString("signature", ""));
        ((TextView) view.findViewById(R.id.mine_concern)).setText(prefs.getString("concern", "0"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // mine_icon falls through to the same case, so tapping the avatar or the information
            // row opens InformationActivity.
            case R.id.mine_icon:
            case R.id.mine_information:
                startActivity(new Intent(getContext(), InformationActivity.class));
                break;
            case R.id.linear_concern:
                // The follow list is opened with the extra "mTitle" set to 我的关注.
                startActivity(new Intent(getContext(), FansActivity.class).putExtra("mTitle", "我的关注"));
                break;
            // The switch has no default case, so clicks from any id not listed here do nothing.
            case R.id.mine_set:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.mine_post:
                startActivity(new Intent(getContext(), PostActivity.class));
                break;
            case R.id.mine_kefu:
                startActivity(new Intent(getContext(), KeFuChatActivity.class));
                break;
            case R.id.mine_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.mine_mailbox:
                startActivity(new Intent(getContext(), PlanetMailboxActivity.class));
                break;
        }
    }
}
