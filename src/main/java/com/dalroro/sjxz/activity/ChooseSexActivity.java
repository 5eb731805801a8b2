/*
 * Lets the user pick a gender preference, stores it in the PageInfo record with id 1, then opens
 * MainActivity. initView writes the man value as soon as the screen opens, so a value is stored
 * even if the user never taps. Each tap overwrites that default before MainActivity starts.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.localsavesql.PageInfo;
import com.dalroro.sjxz.localsavesql.PageInfoHelper;

public 	class ChooseSexActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.rl_choosesex_man) RelativeLayout rl_choosesex_man;
	@BindView(R.id.rl_choosesex_women) RelativeLayout rl_choosesex_women;

	@Override
	public int getLayout() {
		return R.layout.activity_choosesex;
	}

	@Override
	public void uApp_EventStatisticStart() {

	}

	@Override
	public void uApp_EventStatisticEnd() {

	}

	@Override
	public boolean isNeedTouchListen() {
		return false;
	}

	@Override
	public void initView() {
		initClick();
		// Same read, set and save as the man branch in onClick, run up front as the default.
		PageInfo pageInfo = PageInfoHelper.SearchPageInfo(this, 1L);

		pageInfo.setSex(PageInfoHelper.searchForMan);
		pageInfo.setSexcategrey(getString(R.string.home_sex));
		PageInfoHelper.insertOrReplace(this, pageInfo);
	}

	private void initClick() {
		rl_choosesex_man.setOnClickListener(this);
		rl_choosesex_women.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each branch re-reads record 1 and sets both sex and its display string together, so the
		// two always describe the same choice.
		switch (v.getId()) {
			case R.id.rl_choosesex_man:
				PageInfo pageInfoMan = PageInfoHelper.SearchPageInfo(this, 1L);

				pageInfoMan.setSex(PageInfoHelper.searchForMan);
				pageInfoMan.setSexcategrey(getString(R.string.home_sex));
				PageInfoHelper.insertOrReplace(this, pageInfoMan);
				break;
			case R.id.rl_choosesex_women:
				PageInfo pageInfoWoman = PageInfoHelper.SearchPageInfo(this, 1L);

				pageInfoWoman.setSex(PageInfoHelper.searchForWoman);
				pageInfoWoman.setSexcategrey(getString(R.string.home_sex_women));
				PageInfoHelper.insertOrReplace(this, pageInfoWoman);
				break;

		}
		// Runs after the switch for whichever view was clicked, so either choice goes straight on
		// to MainActivity.
		Intent toMainIntent = new Intent(this, MainActivity.class);
		// NEW_TASK with CLEAR_TASK removes this screen and everything below it, so Back from
		// MainActivity cannot return here.
		toMainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(toMainIntent);
	}
}
