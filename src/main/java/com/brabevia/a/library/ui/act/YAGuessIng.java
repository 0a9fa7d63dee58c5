/*
 * Runs rounds of a word game. Each round picks a random resource entry, splits it into a word and
 * its description, and shows either the word to describe or the description to guess, depending on
 * the role text. The text the player enters in a dialog is then judged against the word. The
 * current entry lives in mWord, shared by the callback and the next round; the go button starts a
 * new round.
 */
package com.brabevia.a.library.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.dialog.DialogUtils;

import java.util.Random;

/**
 * The guessing game of extra "gameType": the describer describes a word without naming it, the
 * answerer guesses the word from its description; each round is written in showDescriptiveCopyDialog.
 */
public class YAGuessIng extends YABaseActivity {
    private ImageView iv_back;
    private TextView tv_title, tv_word, tv_result, tv_goBtn;
    private String gameType;
    /**
     * Index 0 is the word and index 1 its description, so each array entry must contain a bar for
     * index 1 to exist.
     */
    private String[] mWord;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_guess_ing;
    }

    @Override
    protected void initTitle() {
        gameType = getIntent().getStringExtra("gameType");
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_word = findViewById(R.id.tv_word);
        tv_result = findViewById(R.id.tv_result);
        tv_goBtn = findViewById(R.id.tv_goBtn);
    }

    @Override
    protected void initData() {
        tv_title.setText(gameType);
        newRound();
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_goBtn.setOnClickListener(this);
    }

    /** A random "word|description" of ya_guess_words, then the dialog for my text. */
    private void newRound() {
        String[] words = getResources().getStringArray(R.array.ya_guess_words);
        // split takes a regex, so the bar is escaped. "apple|a red fruit" gives ["apple", "a red
        // fruit"].
        mWord = words[new Random().nextInt(words.length)].split("\\|");
        // Only the exact role text 你是描述方 selects describing. Any other or missing gameType makes
        // the player the guesser.
        final boolean describer = "你是描述方".equals(gameType);
        tv_word.setText(describer ? "请描述：" + mWord[0] : "请猜出：" + mWord[1]);
        tv_result.setText("");
        DialogUtils.getInstance().showDescriptiveCopyDialog(this, gameType, txt -> {
            if (describer) {
                // A description is refused if the word appears anywhere inside it; for the word
                // apple, "apple pie" is refused.
                tv_result.setText(txt.contains(mWord[0]) ? "描述中不能出现答案" : "描述已提交：" + txt);
            } else {
                // A guess is trimmed and then compared exactly, so " apple " is correct but
                // "Apple" is not.
                tv_result.setText(txt.trim().equals(mWord[0]) ? "回答正确" : "回答错误，答案是：" + mWord[0]);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_goBtn) {
            newRound();
        }
    }
}
