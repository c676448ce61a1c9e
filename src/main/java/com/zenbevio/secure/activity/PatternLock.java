/*
 * Draws and checks an unlock pattern in a mode taken from the launch intent. "VERIFY" checks a
 * drawn pattern, while "SET" and "FOUND" ask for a pattern twice and then save it.
 * onPatternDetected encodes each drawn pattern with PatternEncoder and sends it to a verify or
 * setup callback, with attempts and firstPattern carrying the first draw to the confirm step.
 * Tapping the bottom tip starts a recovery chain: an ID card check (request 2), then an SMS check
 * (request 3), then a switch to "FOUND" mode to draw a new pattern.
 */
package com.zenbevio.secure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.SessionLoader;
import com.zenbevio.secure.widget.DisplayMode;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternView;
import com.zenbevio.secure.widget.PatternEncoder;
import com.zenbevio.secure.widget.PatternListener;

import java.util.List;

public class PatternLock extends BaseActivity implements View.OnClickListener, PatternListener {

	LockPatternView patternView;
	private LockIndicator indicator;
	private TextView tipView;
	private TextView bottomTip;
	private PayContext session;
	private String mode;
	private String firstPattern;
	private int attempts = 0;
	String signCode;

	/**
	 * Clears the indicator and the drawing before switching, so a leftover pattern never shows in
	 * the new mode. Only "VERIFY" shows the bottom recovery tip and the logo title; every other
	 * mode shows the preview indicator instead.
	 */
	private void setMode(String mode) {
		this.indicator.clear();
		this.patternView.clearPattern();
		this.mode = mode;
		if (this.mode.equals("VERIFY")) {
			indicator.setVisibility(View.GONE);
			tipView.setText(R.string.ll_pattern_authPattern);
			bottomTip.setVisibility(View.VISIBLE);
			setTitle(R.string.ll_title);
			setTitleIcon(R.drawable.ll_title_logo);
		} else {
			indicator.setVisibility(View.VISIBLE);
			tipView.setText(R.string.ll_pattern_setPattern);
			bottomTip.setVisibility(View.GONE);
			setTitle(R.string.ll_patternlock_title);
			setTitleIcon(0);
		}
	}

	@Override
	public final void onPatternDetected(List pattern) {

		// Patterns with fewer than four points are rejected and cleared without counting as a
		// draw.
		if (pattern.size() < 4) {
			Toast.makeText(this, R.string.ll_patternlock_short_desc, Toast.LENGTH_SHORT).show();
			this.patternView.clearPattern();
		} else {
			if ("SET".equals(this.mode) || "FOUND".equals(this.mode)) {
				// attempts is 0 for the first draw and 1 while waiting for the confirm draw. The
				// first pattern is stored encoded and replayed on the indicator as a preview.
				if (this.attempts == 0) {
					this.firstPattern = PatternEncoder.patternToString(pattern);
					this.tipView.setText(R.string.ll_pattern_confirmPattern);
					this.indicator
							.setPattern(PatternEncoder.stringToPattern(this.firstPattern));
					this.indicator.setDisplayMode(DisplayMode.Animate);
					this.patternView.clearPattern();
					attempts++;
				} else if (!this.firstPattern.equals(PatternEncoder.patternToString(pattern))) {
					Toast.makeText(this, R.string.ll_pattern_confirmPattern_incorrect,
							Toast.LENGTH_SHORT).show();
					this.attempts = 0;
					this.indicator.clear();
					this.patternView.clearPattern();
				} else {
					this.patternView.clearPattern();
					// The account id of the session's current card is sent along with the pattern;
					// it stays empty when the session, pay info or card is missing.
					String identityNo = "";
					if (session != null) {
						PayInfo info = session.getPayInfo();
						if (info != null) {
							BankCard card = info.card;
							if (card != null) {
								identityNo = card.accountId;
							}
						}
					}
					// 设置密码
					new PatternSetupCallback(this, this, session, R.string.ll_setpattern_msg)
							.execute(new String[] { this.firstPattern, identityNo });
				}

			} else {
				// 校验密码
				String encodedPattern = PatternEncoder.patternToString(pattern);
				// Verification sends the same encoded form that setup stores.
				new PatternVerifyCallback(this, this, session, R.string.ll_verifypattern_msg,
						encodedPattern).execute(encodedPattern);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 2 is the ID card check started from onClick; on success it moves on to the SMS
		// check as request 3, and success there reopens drawing in "FOUND" mode.
		if (resultCode == RESULT_OK && requestCode == 2) {
			startActivityForResult(new Intent(this, PayAuthSms.class), 3);
		} else if (resultCode == RESULT_OK && requestCode == 3) {
			setMode("FOUND");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_bottom_tip) {
			startActivityForResult(new Intent(this, PayAuthIdCard.class), 2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ll_patternlock);
		this.session = SessionLoader.getSession(sessionKey);

		// This extra is the mode string, passed straight to setMode.
		signCode = getIntent().getStringExtra("SIGNCODE_EXTRA_ACTION");
		this.patternView = (LockPatternView) findViewById(R.id.ll_lockView);
		this.patternView.setOnPatternListener(this);
		this.indicator = ((LockIndicator) findViewById(R.id.ll_lockindocator));

		this.tipView = (TextView) findViewById(R.id.ll_tip);

		this.bottomTip = ((TextView) findViewById(R.id.ll_bottom_tip));
		setMode(signCode);
		this.bottomTip.setOnClickListener(this);
	}
}
