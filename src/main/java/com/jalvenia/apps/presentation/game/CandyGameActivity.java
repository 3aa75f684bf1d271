/*
 * Runs a three-reel candy slot game: each tap on the spin button asks BusinessLogic for a result,
 * smooth-scrolls three RecyclerView reels towards offset targets, then snaps each reel back to its
 * logical position when its scroll goes idle. The third reel's idle event refreshes and saves the
 * balance, bet and jackpot, and shows a win toast if BusinessLogic reports a win. Sound effects
 * come from a SoundPool and background music from a looping MediaPlayer, both gated by 0/1 flags
 * that the settings dialog changes and saves. All saved keys end with the GAME_TYPE intent extra,
 * so each game type keeps its own state.
 */
package com.jalvenia.apps.presentation.game;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenia.apps.R;
import com.jalvenia.apps.utils.ExtensionsKt;

public class CandyGameActivity extends BaseActivity {

    private final String SOUND_KEY = "sound";
    private final String MUSIC_KEY = "music";

    /**
     * Intent extra key and value: when the GAME_STATE extra equals DEMO, the back button is hidden
     * and back presses are ignored.
     */
    public static final String GAME_STATE = "GAME_STATE";
    public static final String DEMO = "DEMO";

    private SpinnerAdapter adapter;

    /**
     * Symbol ids indexed by reel position; onBindViewHolder maps each id 1 to 9 to one candy
     * drawable.
     */
    private int[] slot = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    private BusinessLogic gameLogic;
    private RecyclerView rv1, rv2, rv3;
    private ImageButton settingsButton, spinButton, plusButton, minusButton, backGame;
    private OutlineTextButton jackpot, myCoins, bet;

    private SharedPreferences pref;
    public MediaPlayer backgroundGameSound, winToastSound;


    private SoundPool mSoundPool;
    /**
     * Sample ids returned by loading into mSoundPool; they are passed to SoundPool.play, not to
     * MediaPlayer.
     */
    int clickSound, spinPerformSound, spinStopSound, spinStart;


    /**
     * Flags where 1 means on and any other value means off; they are stored as ints under
     * SOUND_KEY and MUSIC_KEY plus the game-type suffix.
     */
    private int playsound;
    private int playmusic;

    private int countads;

    /**
     * Temporary holders for values parsed from prefs in setText before they are handed to
     * gameLogic.
     */
    int jackpot_val, myCoins_val, bet_val;
    public static final String PREFS_NAME = "FirstRun";

    /**
     * Game type from the intent, appended to every preference key so that separate game types
     * never share coins, bet, jackpot or sound settings.
     */
    private String suffix;

    /**
     * Read once in onCreate before the stored flag is cleared, so it stays true for the rest of
     * this first launch and setText can still load the default values.
     */
    private boolean firstRun;

    /**
     * The three coefficients each leave a remainder of 2 when divided by comboNumber (72 = 70 + 2,
     * 142 = 140 + 2, 212 = 210 + 2).
     */
    private int
    /*делитель для зацикливания символов на барабане*/
    comboNumber = 7,
    //подготавливаем коэффициенты для автоматического контролируемого прокручивания барабана, чтобы гарантировать невидимость перехода
    coef1 = 72, coef2 = 142, coef3 = 212,
    // по умолч позиция 5
    position1 = 5, position2 = 5, position3 = 5;

    private SpinnerLayoutManager layoutManager1, layoutManager2, layoutManager3;


    //получаем game type из intent
    private String getType() {
        // Returns null when the extra is absent, and that null then becomes part of every key
        // built from suffix.
        return getIntent().getStringExtra("GAME_TYPE");
    }

    /**
     * SoundPool.Builder and AudioAttributes need API 21, hence the Lollipop requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //получаем размеры экрана для выставления позиции тоста
        DisplayMetrics metrics = new DisplayMetrics();
        // The display height read here is used later to place the win toast one tenth of the way
        // down the screen.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        setContentView(R.layout.activity_candy_game);

        mSoundPool = new SoundPool.Builder().setMaxStreams(10)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME).build()).build();

        //загружаем sound pool
        clickSound = ExtensionsKt.load(mSoundPool,this, R.raw.sound_bet);
        spinPerformSound = ExtensionsKt.load(mSoundPool,this, R.raw.sound_candy_slot);
        spinStopSound = ExtensionsKt.load(mSoundPool,this, R.raw.sound_spin_click);
        spinStart = ExtensionsKt.load(mSoundPool,this, R.raw.sound_spin_click);

        //загружаем музыку и эффекты
        backgroundGameSound = MediaPlayer.create(this, R.raw.sound_candy_fon);
        // Looping lets checkMusic start the background track once and leave it running until it is
        // paused.
        backgroundGameSound.setLooping(true);
        winToastSound = MediaPlayer.create(this, R.raw.sound_candy_win);

        suffix = getType();


        //проверяем первый ли это запуск, если да - вкл. звуки и музыку, если нет - извлекаем prefs
        pref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // проверяем первый ли запуск
        firstRun = pref.getBoolean("firstRun"+suffix, true);
        // On a first run both audio flags default to on, but music is not started here; onResume
        // calls checkMusic when the activity first resumes.
        if (firstRun) {

            //проверяем на нов запущенкост, если да - вкл. мызыку и звук
            playmusic = 1;
            playsound = 1;

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstRun"+suffix, false);
            editor.apply();
        } else {
            //если не первый - достаем настройки из prefs
            playmusic = pref.getInt(MUSIC_KEY+suffix, 1);
            playsound = pref.getInt(SOUND_KEY+suffix, 1);
            checkMusic();
        }

        // gameLogic must exist before setText and updateText run below, because both read from it
        // or write to it.
        gameLogic = new BusinessLogic();


        settingsButton = findViewById(R.id.settings_button);
        spinButton = findViewById(R.id.spin_button);

        plusButton = findViewById(R.id.btn_bet_up);
        minusButton = findViewById(R.id.btn_bet_down);

        jackpot = findViewById(R.id.jackpot_textview);
        myCoins = findViewById(R.id.balance_textview);
        bet = findViewById(R.id.bet_textview);


        // All three reels share one adapter, so they show the same symbol sequence and differ only
        // by scroll position.
        adapter = new SpinnerAdapter();
        rv1 = findViewById(R.id.spinner1);
        rv2 = findViewById(R.id.spinner2);
        rv3 = findViewById(R.id.spinner3);


        rv1.setHasFixedSize(true);
        rv2.setHasFixedSize(true);
        rv3.setHasFixedSize(true);

        layoutManager1 = new SpinnerLayoutManager(this);
        layoutManager1.setScrollEnabled(false);//отключаем промежуточные позиции
        rv1.setLayoutManager(layoutManager1);

        layoutManager2 = new SpinnerLayoutManager(this);
        layoutManager2.setScrollEnabled(false);//отключаем промежуточные позиции
        rv2.setLayoutManager(layoutManager2);

        layoutManager3 = new SpinnerLayoutManager(this);
        layoutManager3.setScrollEnabled(false);//отключаем промежуточные позиции
        rv3.setLayoutManager(layoutManager3);


        rv1.setAdapter(adapter);
        rv2.setAdapter(adapter);
        rv3.setAdapter(adapter);

        // Every reel starts at position 5, which binds slot[5], candy6.
        rv1.scrollToPosition(position1);
        rv2.scrollToPosition(position2);
        rv3.scrollToPosition(position3);
        // setText loads the state into gameLogic first, then updateText shows it and saves it
        // again; calling them the other way round would show values before they are loaded.
        setText();
        updateText();





        // Each reel's listener waits for its smooth scroll to finish and then jumps to the raw
        // position from gameLogic, not to the offset target it scrolled to.
        rv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll-state change of the first reel, so the spin button is
                // disabled as soon as a spin begins.
                spinButton.setEnabled(false);//предотвращаем спам
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Example: if getPosition(0) returns 3, the spin scrolled to 75, and this jump
                    // resets the reel to 3 so that positions stay small between spins.
                    rv1.scrollToPosition(gameLogic.getPosition(0));

                    layoutManager1.setScrollEnabled(false);//отключаем промежуточные позиции
                    safePlay(spinStopSound);
                }
            }
        });


        rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    rv2.scrollToPosition(gameLogic.getPosition(1));

                    layoutManager2.setScrollEnabled(false);
                    safePlay(spinStopSound);

                }
            }
        });


        // The third reel scrolls to the farthest target (offset 212), and its idle handler
        // finishes the round.
        rv3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only the last reel's stop re-enables the spin button.
                    spinButton.setEnabled(true);//восстанавливаем доступ к кнопке спина

                    rv3.scrollToPosition(gameLogic.getPosition(2));

                    layoutManager3.setScrollEnabled(false);
                    safePlay(spinStopSound);

                    // Shows and saves the balance, bet and jackpot after the spin, so each
                    // finished round is written to prefs.
                    updateText();




                    // The winning flag is cleared after the toast so that a later idle event
                    // without a new win does not show it again.
                    if (gameLogic.getIsWinning()) {

                        if (playsound == 1) {
                            winToastSound.start();
                        }
                        //считаем выигрыши

                        countads = countads + 1;

                        // The win layout is inflated each time and given to a new Toast as its
                        // custom view, with the win amount from gameLogic.
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.win_splash_candy, findViewById(R.id.win_splash));

                        OutlineTextButton toastCoins = layout.findViewById(R.id.win_coins);



                        //меняем текс в тосте на выигрышную сумму
                        toastCoins.setText(gameLogic.getWin());


                        Toast toast = new Toast(CandyGameActivity.this);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        // Example: on a 1920-pixel-tall screen the toast sits 192 pixels below the
                        // top edge.
                        toast.setGravity(Gravity.TOP, 0, metrics.heightPixels / 10);
                        toast.setView(layout);

                        toast.show();
                        gameLogic.setWinning(false);


                    }
                }
            }
        });
        // Scrolling is enabled on all three layout managers before the smooth scrolls start; each
        // reel's idle listener turns it off again.
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                safePlay(spinStart, spinPerformSound);


                layoutManager1.setScrollEnabled(true);
                layoutManager2.setScrollEnabled(true);
                layoutManager3.setScrollEnabled(true);

                //получаем значение выигрыша
                gameLogic.getSpinResults();
                //получаем позицию из серии
                //задаем позициям рандомные числа, чтобы сделать вид, что крутится и останавливается в разных позициях.
                position1 = gameLogic.getPosition(0) + coef1;
                // getSpinResults must run before these reads so that getPosition returns this
                // spin's result and not the previous one.
                position2 = gameLogic.getPosition(1) + coef2;
                position3 = gameLogic.getPosition(2) + coef3;

                // getItemCount returns Integer.MAX_VALUE, so targets such as position + 212 are
                // always within the adapter's range.
                rv1.smoothScrollToPosition(position1);
                rv2.smoothScrollToPosition(position2);
                rv3.smoothScrollToPosition(position3);

            }
        });


        // The bet buttons call SoundPool.play with priority 0, while safePlay uses priority 1;
        // both check playsound first.
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playsound == 1) {
                    mSoundPool.play(clickSound, 1, 1, 0, 0, 1);
                }

                //увеличиваем ставку
                gameLogic.betUp();
                updateText();
            }

        });
        //эта фигня идентично плюсу
        minusButton.setOnClickListener(new View.OnClickListener() {
            // Mirrors the plus button: plays the click, lowers the bet in gameLogic, then
            // updateText shows and saves the new bet.
            @Override

            public void onClick(View view) {

                if (playsound == 1) {
                    mSoundPool.play(clickSound, 1, 1, 0, 0, 1);

                }
                gameLogic.betDown();
                updateText();

            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (playsound == 1) {
                    mSoundPool.play(clickSound, 1, 1, 0, 0, 1);
                }
                ShowSettingsDialog();

            }
        });



        //в демо-режиме скрываем кнопку назад
        backGame = findViewById(R.id.back_button);

        // Throws a NullPointerException if the GAME_STATE extra is missing, because equals is
        // called on the value the intent returns.
        if(checkGameState()){
            backGame.setVisibility(View.INVISIBLE);
        }else {
            backGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                    finish();
                }
            });
        }

    }
    /**
     * True only when the GAME_STATE intent extra is exactly the DEMO string.
     */
    private Boolean checkGameState(){
        return getIntent().getStringExtra(GAME_STATE).equals(DEMO);
    }


    /**
     * Binds a symbol image to each adapter position; because the count is effectively endless,
     * reels can scroll far in one direction.
     */
    private class SpinnerAdapter extends RecyclerView.Adapter<ItemViewHolder> {


        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(CandyGameActivity.this).inflate(R.layout.spinner_item, viewGroup,false);
            return new ItemViewHolder(view);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
            // Positions 0 to 8 index slot directly; from 9 upwards the index wraps with
            // comboNumber, so 75 becomes 75 % 7 = 5 and shows slot[5], candy6.
            int j = i;
            if (i >= 9) j = i % comboNumber;
            switch (slot[j]) {
                //в каждом job задаем свой тип слота к своей картинке
                case 1:

                    itemViewHolder.pic.setImageResource(R.drawable.candy1);
                    break;
                case 2:

                    itemViewHolder.pic.setImageResource(R.drawable.candy2);
                    break;

                case 3:

                    itemViewHolder.pic.setImageResource(R.drawable.candy3);
                    break;

                case 4:

                    itemViewHolder.pic.setImageResource(R.drawable.candy4);
                    break;

                case 5:

                    itemViewHolder.pic.setImageResource(R.drawable.candy5);
                    break;

                case 6:

                    itemViewHolder.pic.setImageResource(R.drawable.candy6);
                    break;

                case 7:

                    itemViewHolder.pic.setImageResource(R.drawable.candy7);
                    break;
                case 8:

                    itemViewHolder.pic.setImageResource(R.drawable.candy8);
                    break;

                case 9:

                    itemViewHolder.pic.setImageResource(R.drawable.candy9);
                    break;

            }

        }

        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE makes the list practically endless, so a reel can scroll forwards
            // on every spin without reaching the end.
            return Integer.MAX_VALUE;
        }

    }

    /**
     * Holds the single ImageView of spinner_item so binding does not have to search the view each
     * time.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.spinner_item);

        }
    }


    //устанавливаем ставку, баланс и джекпот
    private void setText() {

        // On a first run the game starts with 1000 coins, a bet of 5 and a jackpot of 100000, and
        // the same numbers serve as fallbacks when a key is missing from prefs.
        int FIRST_RUN_PARAMETER = 1000;/**
         * если первый запуск, ставим 1000 bones и 5bones ставки
         * если не первый запуск - ставим в соответствие с prefs
         */

        if (firstRun) {
            gameLogic.setCash(FIRST_RUN_PARAMETER);
            gameLogic.setBet(5);
            gameLogic.setJackpot(100000);

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstRun"+suffix, false);
            editor.apply();
        } else {
            // Values are stored as strings because updateText saves gameLogic's getters with
            // putString; they are parsed back to ints here.
            String storedCoins = pref.getString("coins"+suffix, String.valueOf(FIRST_RUN_PARAMETER));//из prefs доставем текущее состояние счета игрока
            String storedBet = pref.getString("bet"+suffix, String.valueOf(5));//из prefs доставем текущую ставку игрока
            String storedJackpot = pref.getString("jackpot"+suffix, String.valueOf(100000));//из prefs доставем текущее значение джекпота

            // Integer.parseInt throws NumberFormatException if a stored value is not an integer
            // string.
            myCoins_val = Integer.parseInt(storedCoins);//кидаем баланс игрока в инт
            bet_val = Integer.parseInt(storedBet);//кидаем ставку игрока в инт
            jackpot_val = Integer.parseInt(storedJackpot);//кидаем текущее значение джекпота в инт

            //заливаем все значения в функци и класса BusinessLogic
            gameLogic.setCash(myCoins_val);
            gameLogic.setBet(bet_val);
            gameLogic.setJackpot(jackpot_val);
        }


    }

    //выводим ставку, баланс и джекпот из бизнес логики и сохраняем их
    private void updateText() {
        // Called after every bet change and after every finished spin, so the prefs always hold
        // the latest displayed values.
        jackpot.setText(gameLogic.getJackpot());
        myCoins.setText(gameLogic.getCash());
        bet.setText(gameLogic.getBet());

        //сохраняем состояние счета, джекпота и ставки
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("coins"+suffix, gameLogic.getCash());
        editor.putString("bet"+suffix, gameLogic.getBet());
        editor.putString("jackpot"+suffix, gameLogic.getJackpot());
        editor.apply();
    }



    //диалог с настройками звука
    private void ShowSettingsDialog() {

        // Hides the status and navigation bars before the dialog opens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //скрываем статус бар
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);//скрываем навигационную панель

        // The flags are read when the dialog opens, so the toggles show the current settings.
        Boolean music = playmusic == 1;
        Boolean sound = playsound == 1;

        // The dialog is local and rebuilt on every open; its listeners write straight to the
        // activity's flags and prefs.
        final Dialog dialog = new Dialog(this,R.style.WinDialog);//создаем новый диалог
        dialog.getWindow().setContentView(R.layout.settings_candy);//устанавливаем разметку для диалога
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);


        final AppCompatImageButton close = dialog.findViewById(R.id.close_button);//поиск на кнопке закрытия
        close.setOnClickListener(view -> {//метод первого слушателя закрывает диалоговое окно
            safePlay(clickSound);
            dialog.dismiss();
        });


        AppCompatToggleButton musicToggle = dialog.findViewById(R.id.music_toggle);
        AppCompatToggleButton soundToggle = dialog.findViewById(R.id.sound_toggle);


        // The checked states are set before the change listeners are attached, so these calls do
        // not save anything or restart the music.
        musicToggle.setChecked(music);
        soundToggle.setChecked(sound);

        musicToggle.setOnClickListener(view -> safePlay(clickSound));

        soundToggle.setOnClickListener(view -> safePlay(clickSound));

        // Changing music applies at once through checkMusic and saves the 0/1 value under
        // MUSIC_KEY plus the suffix.
        musicToggle.setOnCheckedChangeListener((compoundButton, checked) -> {
            playmusic = checked ? 1 : 0;
            checkMusic();
            ExtensionsKt.putIntAndApply(pref.edit(), MUSIC_KEY+suffix, playmusic);
        });
        // Changing sound only updates the flag and prefs; later calls to safePlay and to the bet
        // buttons read playsound each time.
        soundToggle.setOnCheckedChangeListener((compoundButton, checked) -> {
            playsound = checked ? 1 : 0;
            ExtensionsKt.putIntAndApply(pref.edit(), SOUND_KEY+suffix, playsound);
        });


        dialog.show();// start dialog

    }

    //ставим игру на паузу
    public void onPause() {
        // autoPause pauses every active SoundPool stream, and autoResume in onResume restarts
        // them.
        super.onPause();
        ExtensionsKt.safePause(backgroundGameSound);
        mSoundPool.autoPause();
    }

    //если снова возвращаемся
    public void onResume() {
        // checkMusic restarts the background music only when playmusic is 1, so music switched off
        // stays silent after returning.
        super.onResume();
        checkMusic();
        mSoundPool.autoResume();
    }

    // The sound pool and both players are released when the game closes.
    @Override
    protected void onDestroy() {
        // Releasing the players frees their native resources; they must not be used after this.
        super.onDestroy();
        mSoundPool.release();
        backgroundGameSound.release();
        winToastSound.release();
    }

    //включаем или ставим на паузу фоновую музыку по настройке
    private void checkMusic(){
        // Called from onCreate, onResume and the music toggle, which keeps playback in line with
        // playmusic.
        if (playmusic == 1) {
            backgroundGameSound.start();
        } else {
            ExtensionsKt.safePause(backgroundGameSound);
        }
    }


    //в демо-режиме кнопка назад отключена
    public void onBackPressed() {
        // In demo mode this does nothing, so the system back key cannot leave the game.
        if (!checkGameState()){
            finish();
        }


    }
    //sound

    private void safePlay(int sound) {
        // All effects played this way use full volume on both channels, priority 1, no loop and
        // normal rate.
        if(playsound==1){
            mSoundPool.play(sound, 1, 1, 1, 0, 1);
        }
    }
    /**
     * Plays the two samples one after the other with no delay between them; on a spin both start
     * together.
     */
    private void safePlay(int sound1, int sound2) {
        safePlay(sound1);
        safePlay(sound2);
    }

}
