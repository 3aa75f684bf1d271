/*
 * Runs a three-reel slot machine screen: three RecyclerViews share one adapter with an effectively
 * endless item count. A spin asks the game logic for results, smooth-scrolls each reel far past
 * its result, and jumps back to that result once the reel stops. Reel 3 stopping closes the round:
 * it re-enables spin, refreshes balance, bet and jackpot, and shows a toast on a win. Cash, bet,
 * jackpot and the sound and music switches live in one private preferences file, each key suffixed
 * with the game type from the launching intent, so each type keeps its own state.
 */
package com.jalvenia.apps.presentation.game;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenia.apps.R;
import com.jalvenia.apps.utils.ExtensionsKt;

/**
 * Owns the game logic, the reels and all audio; handlers run on the UI thread and share the fields
 * below.
 */
public class GameActivity extends BaseActivity {
    // PREF VARIABLES
    private final String SOUND_KEY = "sound";
    /**
     * Preference key stems: the game-type suffix is appended to them before each read or write.
     */
    private final String MUSIC_KEY = "music";
    public static final String PREFS_NAME = "FirstRun";
    public static final String DEMO = "DEMO";
    public static final String GAME_STATE = "GAME_STATE";
    /**
     * Read once in onCreate, before the stored flag is cleared, so setText still sees the
     * first-run value.
     */
    private boolean firstRun;
    private String suffix;
    private SharedPreferences pref;
    /**
     * Incremented on each win toast; the shown code never reads it.
     */
    private int countads;
    // BUSINESS LOGIC
    private SpinnerAdapter adapter;
    /**
     * Divisor used by the adapter for positions of 9 and above, so those positions map onto slot
     * indices 0 to 6.
     */
    private int comboNumber = 7;
    /**
     * Extra items each reel travels past its result during a spin; reel 3 gets the longest run.
     */
    private int coef1 = 72, coef2 = 142, coef3 = 212;
    /**
     * Start at 5 so each reel opens scrolled to item 5; a spin overwrites them with the target
     * positions.
     */
    private int position1 = 5, position2 = 5, position3 = 5;
    /**
     * Symbol codes the adapter switches on, indexed by the adapter position after wrapping.
     */
    private int[] slot = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
    private BusinessLogic gameLogic;
    // RECYCLER VIEW
    private RecyclerView rv1, rv2, rv3;
    private SpinnerLayoutManager layoutManager1, layoutManager2, layoutManager3;
    // BUTTONS
    private ImageButton plusButton, minusButton, settingsButton, spinButton, backGame;
    private TextView myCoins, bet, jackpot;
    int myCoins_val, bet_val, jackpot_val;
    // SOUND
    private SoundPool mSoundPool;
    /**
     * Ids returned by loading clips into mSoundPool; spinStopSound and spinStart load the same raw
     * clip.
     */
    int clickSound, spinPerformSound, spinStopSound, spinStart;
    /**
     * 1 means on and 0 means off, both for music and for sound effects.
     */
    private int playmusic;
    private int playsound;
    public MediaPlayer winToastSound, backgroundGameSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getMetrics(metrics);
        setContentView(R.layout.activity_demo_game);

        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();
        // At most 10 effect streams play at once.
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();

        clickSound = ExtensionsKt.load(mSoundPool, this, R.raw.sound_bet);
        spinPerformSound = ExtensionsKt.load(mSoundPool, this, R.raw.sound_demo_slot);
        spinStopSound = ExtensionsKt.load(mSoundPool, this, R.raw.sound_spin_click);
        spinStart = ExtensionsKt.load(mSoundPool, this, R.raw.sound_spin_click);

        // Loops until paused; checkMusic and onResume start it, and only when playmusic is 1.
        backgroundGameSound = MediaPlayer.create(this, R.raw.sound_demo_fon);
        backgroundGameSound.setLooping(true);

        winToastSound = MediaPlayer.create(this, R.raw.sound_demo_win);

        suffix = getType();  // suffix for different game types
        pref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        firstRun = pref.getBoolean("firstRun" + suffix, true);

        // First run turns music and sound on and clears the flag. Music is not started here,
        // because onResume runs after onCreate and checkMusic starts it there.
        if (firstRun) {
            playmusic = 1;
            playsound = 1;
            SharedPreferences.Editor prefs = pref.edit();
            prefs.putBoolean("firstRun" + suffix, false);
            prefs.apply();
        } else {
            // Defaults of 1 mean a missing key leaves music and sound on.
            playmusic = pref.getInt(MUSIC_KEY + suffix, 1);
            playsound = pref.getInt(SOUND_KEY + suffix, 1);
            checkMusic();
        }

        gameLogic = new BusinessLogic();
        settingsButton = findViewById(R.id.settings_button);
        spinButton = findViewById(R.id.spin_button);
        plusButton = findViewById(R.id.btn_bet_up);
        minusButton = findViewById(R.id.btn_bet_down);
        // TEXT VIEWS
        jackpot = findViewById(R.id.jackpot_textview);
        myCoins = findViewById(R.id.balance_textview);
        bet = findViewById(R.id.bet_textview);

        adapter = new SpinnerAdapter();
        rv1 = findViewById(R.id.spinner1);
        rv2 = findViewById(R.id.spinner2);
        rv3 = findViewById(R.id.spinner3);
        rv1.setHasFixedSize(true);
        rv2.setHasFixedSize(true);
        rv3.setHasFixedSize(true);

        layoutManager1 = new SpinnerLayoutManager(this);
        layoutManager1.setScrollEnabled(false);
        rv1.setLayoutManager(layoutManager1);

        layoutManager2 = new SpinnerLayoutManager(this);
        layoutManager2.setScrollEnabled(false);
        rv2.setLayoutManager(layoutManager2);

        layoutManager3 = new SpinnerLayoutManager(this);
        layoutManager3.setScrollEnabled(false);
        rv3.setLayoutManager(layoutManager3);

        rv1.setAdapter(adapter);
        rv2.setAdapter(adapter);
        rv3.setAdapter(adapter);

        // Show item 5 on each reel before any spin; the saved state is then loaded and written
        // straight back by updateText.
        rv1.scrollToPosition(position1);
        rv2.scrollToPosition(position2);
        rv3.scrollToPosition(position3);
        setText();
        updateText();

        // Each idle listener jumps its reel from the far smooth-scroll target back to the result
        // position and locks scrolling again until the next spin.
        rv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change on reel 1 disables the spin button. Only reel 3's listener
                // turns it back on, once reel 3 is idle.
                spinButton.setEnabled(false);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    rv1.scrollToPosition(gameLogic.getPosition(0));
                    layoutManager1.setScrollEnabled(false);
                    safePlay(spinStopSound);
                }
            }
        });

        rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    rv2.scrollToPosition(gameLogic.getPosition(1));
                    layoutManager2.setScrollEnabled(false);
                    safePlay(spinStopSound);
                }
            }
        });

        // Reel 3 settles the round, so the bet buttons' text refresh and the win check happen only
        // after it is idle.
        rv3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    spinButton.setEnabled(true);
                    rv3.scrollToPosition(gameLogic.getPosition(2));
                    layoutManager3.setScrollEnabled(false);
                    safePlay(spinStopSound);
                    updateText();
                    // show win toast
                    if (gameLogic.getIsWinning()) {
                        if (playsound == 1) {
                            winToastSound.start();
                        }
                        countads++;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.win_splash,
                                findViewById(R.id.win_splash));

                        StrokeTextView win_coins = layout.findViewById(R.id.win_coins);
                        win_coins.setText(gameLogic.getWin());

                        Toast toast = new Toast(GameActivity.this);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        // Offset from the top is a tenth of the screen height, for example 192 px
                        // on a 1920 px tall display.
                        toast.setGravity(Gravity.TOP, 0, metrics.heightPixels / 10);
                        toast.setView(layout);
                        toast.show();

                        gameLogic.setWinning(false); //back to false
                    }
                }
            }
        });

        // getSpinResults must run before the getPosition calls, which read the new results. For
        // example, a reel-1 result of 3 sends reel 1 to 75 (3 + 72), and its idle listener later
        // jumps it back to 3.
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                safePlay(spinStart, spinPerformSound);

                // Scrolling stays enabled only while the reels run; each idle listener disables it
                // again.
                layoutManager1.setScrollEnabled(true);
                layoutManager2.setScrollEnabled(true);
                layoutManager3.setScrollEnabled(true);


                gameLogic.getSpinResults();

                position1 = gameLogic.getPosition(0) + coef1;
                position2 = gameLogic.getPosition(1) + coef2;
                position3 = gameLogic.getPosition(2) + coef3;

                rv1.smoothScrollToPosition(position1);
                rv2.smoothScrollToPosition(position2);
                rv3.smoothScrollToPosition(position3);

            }
        });

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playsound == 1) {
                    // Bet clicks play at priority 0, while safePlay uses priority 1, so under the
                    // 10-stream limit these are the first to be dropped.
                    mSoundPool.play(clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                gameLogic.betUp();
                updateText();
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playsound == 1) {
                    mSoundPool.play(clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                gameLogic.betDown();
                updateText();
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playsound == 1) {
                    mSoundPool.play(clickSound, 1.0F, 1.0F, 0, 0, 1.0F);
                }

                ShowSettingsDialog();
            }
        });

        backGame = findViewById(R.id.back_button);
        // In demo state the back button stays hidden and gets no click listener.
        if (checkGameState()) {
            backGame.setVisibility(View.INVISIBLE);
        } else {
            backGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

    }

    /**
     * True when the launching intent's GAME_STATE extra equals DEMO.
     */
    private Boolean checkGameState() {
        return getIntent().getStringExtra(GAME_STATE).equals(DEMO);
    }

    /**
     * Suffix for every preference key, so each game type keeps separate money, bet and sound
     * settings.
     */
    private String getType() {
        return getIntent().getStringExtra("GAME_TYPE");
    }

    /**
     * Seeds the game logic either with first-run defaults (1000 cash, bet 5, jackpot 100000) or
     * with the strings updateText saved, parsed back to ints.
     */
    private void setText() {
        if (this.firstRun) {
            gameLogic.setCash(1000);
            gameLogic.setBet(5);
            gameLogic.setJackpot(100000);
            SharedPreferences.Editor prefs = pref.edit();
            prefs.putBoolean("firstRun" + suffix, false);
            prefs.apply();
        } else {
            // Defaults apply when a key was never written, and they match the first-run values.
            String storedCoins = pref.getString("coins" + suffix, "1000");
            String storedBet = pref.getString("bet" + suffix, "5");
            String storedJackpot = pref.getString("jackpot" + suffix, "100000");

            myCoins_val = Integer.parseInt(storedCoins);
            bet_val = Integer.parseInt(storedBet);
            jackpot_val = Integer.parseInt(storedJackpot);

            gameLogic.setCash(myCoins_val);
            gameLogic.setBet(bet_val);
            gameLogic.setJackpot(jackpot_val);
        }
    }

    /**
     * Writes the logic's current values to the text views and persists the same strings, so
     * setText can restore them on the next launch of this game type.
     */
    private void updateText() {
        jackpot.setText(gameLogic.getJackpot());
        myCoins.setText(gameLogic.getCash());
        bet.setText(gameLogic.getBet());
        SharedPreferences.Editor prefs = pref.edit();
        prefs.putString("coins" + suffix, gameLogic.getCash());
        prefs.putString("bet" + suffix, gameLogic.getBet());
        prefs.putString("jackpot" + suffix, gameLogic.getJackpot());
        prefs.apply();
    }

    // --------------------------------------- SETTINGS DIALOG ---------------------------------------
    private void ShowSettingsDialog() {
        // Switches the activity window to full screen and hides the navigation bar before the
        // dialog shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        Boolean c_music = playmusic == 1;
        Boolean c_sound = playsound == 1;

        final Dialog dialog;
        final AppCompatToggleButton music_toggle, sound_toggle;
        final AppCompatImageButton closeButton;
        dialog = new Dialog(GameActivity.this, R.style.WinDialog);
        dialog.getWindow().setContentView(R.layout.settings);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        handleSettingText(dialog);
        closeButton = dialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(view -> {
            safePlay(clickSound);
            dialog.dismiss();
        });

        music_toggle = dialog.findViewById(R.id.music_toggle);
        sound_toggle = dialog.findViewById(R.id.sound_toggle);

        // setChecked runs before the change listeners are attached, so these initial values do not
        // rewrite preferences or restart music.
        music_toggle.setChecked(c_music);
        sound_toggle.setChecked(c_sound);

        // A CompoundButton toggles and fires its change listener before calling its click
        // listener. The click sound therefore follows the new state: switching sound off is silent
        // and switching it on clicks.
        music_toggle.setOnClickListener(view -> {
            safePlay(clickSound);
        });


        sound_toggle.setOnClickListener(view -> {
            safePlay(clickSound);
        });

        // Music changes take effect at once through checkMusic and are saved under the suffixed
        // key.
        music_toggle.setOnCheckedChangeListener((button, isChecked) -> {
            playmusic = isChecked ? 1 : 0;
            checkMusic();
            ExtensionsKt.putIntAndApply(pref.edit(), MUSIC_KEY + suffix, playmusic);
        });

        // Sound changes need no immediate action, because each effect checks playsound when it
        // plays.
        sound_toggle.setOnCheckedChangeListener((button, isChecked) -> {
            playsound = isChecked ? 1 : 0;
            ExtensionsKt.putIntAndApply(pref.edit(), SOUND_KEY + suffix, playsound);
        });

        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        ExtensionsKt.safePause(backgroundGameSound);
        mSoundPool.autoPause();
    }

    @Override
    public void onResume() {
        // Restarts music only if enabled and resumes the streams that autoPause paused.
        super.onResume();
        checkMusic();
        mSoundPool.autoResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the pool and both players; they are not usable after this.
        super.onDestroy();
        mSoundPool.release();
        backgroundGameSound.release();
        winToastSound.release();
    }

    /**
     * Starts or pauses background music to match playmusic; called on start, on resume and from
     * the music toggle.
     */
    private void checkMusic() {
        if (playmusic == 1) {
            backgroundGameSound.start();
        } else {
            ExtensionsKt.safePause(backgroundGameSound);
        }
    }

    /**
     * Plays an effect at full volume, priority 1, no loop and normal rate, only when sound is on.
     */
    private void safePlay(int sound) {
        if (playsound == 1) {
            mSoundPool.play(sound, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    /**
     * Plays both clips in order; used for the spin start.
     */
    private void safePlay(int sound_1, int sound_2) {
        safePlay(sound_1);
        safePlay(sound_2);
    }

    /**
     * Applies the shadow extension to the dialog labels, with an explicit 4.0F argument for the
     * music and sound labels.
     */
    private void handleSettingText(Dialog dialog) {
        TextView set_combo_shadow, set_jackpot_shadow, set_music_shadow, set_sound_shadow;
        set_combo_shadow = dialog.findViewById(R.id.set_combo_shadow);
        set_jackpot_shadow = dialog.findViewById(R.id.set_jackpot_shadow);
        set_music_shadow = dialog.findViewById(R.id.set_music_shadow);
        set_sound_shadow = dialog.findViewById(R.id.set_sound_shadow);
        ExtensionsKt.shadow(set_combo_shadow);
        ExtensionsKt.shadow(set_jackpot_shadow);
        ExtensionsKt.shadow(set_music_shadow, 4.0F);
        ExtensionsKt.shadow(set_sound_shadow, 4.0F);
    }

    // ************************* SPINNER **************************
    private class SpinnerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public GameActivity.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = GameActivity.this;
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.spinner_item, parent, false);
            return new GameActivity.ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GameActivity.ItemViewHolder holder, int position) {
            // Positions 0 to 8 index slot directly. From 9 on, the position is taken modulo
            // comboNumber, for example 75 % 7 = 5 gives slot[5] = 6, the watermelon.
            if (position >= 9) {
                position = position % comboNumber;
            }
            // Codes 1 to 9 each map to one drawable; a code outside that range leaves the recycled
            // image unchanged.
            switch (slot[position]) {
                case 1:
                    holder.pic.setImageResource(R.drawable.crown_game);
                    break;
                case 2:
                    holder.pic.setImageResource(R.drawable.wild_game);
                    break;
                case 3:
                    holder.pic.setImageResource(R.drawable.coin_game);
                    break;
                case 4:
                    holder.pic.setImageResource(R.drawable.jackpot_777_game);
                    break;
                case 5:
                    holder.pic.setImageResource(R.drawable.symbol_game);
                    break;
                case 6:
                    holder.pic.setImageResource(R.drawable.watermelon_game);
                    break;
                case 7:
                    holder.pic.setImageResource(R.drawable.cherry_game);
                    break;
                case 8:
                    holder.pic.setImageResource(R.drawable.lemon_game);
                    break;
                case 9:
                    holder.pic.setImageResource(R.drawable.bar_game);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // A near-endless count lets spins scroll to targets such as 212 past the result
            // without running off the end.
            return Integer.MAX_VALUE;
        }
    }


    /**
     * Holds the single image view of a reel cell for rebinding.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ItemViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.spinner_item);
        }
    }
}
