/*
 * First-run walkthrough: a ViewPager with an intro page and the edition picker, ending with a Done
 * button that opens MainActivity. onCreate first asks prefs whether to show the walk and, if not,
 * goes straight to MainActivity. Otherwise it builds the pages, tints the system bars with the
 * style's primary colour and reveals Done once the last page is reached. startNextActivity records
 * the walk as done before leaving.
 */
package com.brisania.radio.android.ui.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.brisania.radio.android.R;
import com.brisania.radio.android.databinding.ActivityWalkthroughBinding;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.ui.SimpleViewPagerListener;

import java.util.ArrayList;
import java.util.List;

public class WalkthroughActivity extends Hilt_WalkthroughActivity {
    private ActivityWalkthroughBinding binding;

    private List<Fragment> fragmentWalks;
    /**
     * Set during injection inside super.onCreate, so it must not be read before that call.
     */
    Prefs prefs;

    private void makeData(){
        fragmentWalks = new ArrayList<>();
        final FragmentWalk walkInto = FragmentWalk
                .newInstance(WalkData.builder()
                                     .text(R.string.walk_app)
                                     .color(style.getPrimaryColor())
                                     .icon(R.drawable.splash_icon)
                                     .title(R.string.welcome_title)
                                     .build());

        fragmentWalks.add(walkInto);

        // The edition picker is the last page, so the Done button appears only when it is reached.
        fragmentWalks.add(new EditionFragment());
    }

    private void startNextActivity() {
        prefs.doneWalk();
        startActivity(new Intent(WalkthroughActivity.this, MainActivity.class));
        // finish removes the walkthrough from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On this path no layout is inflated and no listener is registered.
        if(!prefs.canShowWalk()){
            startNextActivity();
            return;
        }
        binding = ActivityWalkthroughBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        makeData();
        getWindow().setNavigationBarColor(style.getPrimaryColor());
        getWindow().setStatusBarColor(style.getPrimaryColor());
        binding.viewPager.setAdapter(new WalkPagerAdapter(getSupportFragmentManager(), fragmentWalks));
        binding.viewPager.addOnPageChangeListener(new SimpleViewPagerListener() {
            @Override
            public void onPageChange(int position) {
                // With two pages the last index is 1; the visibility check makes the reveal and
                // the animation run only the first time page 1 is shown.
                if (position == fragmentWalks.size() - 1 && binding.btnDone.getVisibility() != View.VISIBLE) {
                    binding.btnDone.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(
                            WalkthroughActivity.this,
                            R.anim.done_button_anim);
                    binding.btnDone.startAnimation(anim);
                }
            }
        });

        binding.btnDone.setOnClickListener(view -> startNextActivity());
    }
}
