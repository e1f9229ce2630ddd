/*
 * Shows a single-column scrolling list of quote strings for one category, chosen by the launching
 * intent's "position" extra, with share and copy actions on each row. onCreate first decides
 * whether two image views are shown and clickable. It then sets the header text, fills the quotes
 * list through at most one of the ten load methods, shuffles it, and hands that same list object
 * to QuotesAdapter. The adapter reads the list by index for binding and counting, and passes share
 * and copy taps to StatusUtils. Share taps are throttled through lastClickTime, which lives on the
 * activity and is therefore shared by every row.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import app.util.ScreenUtils;
import app.util.StatusUtils;

import java.util.ArrayList;
import java.util.Collections;

public class QuotesActivity extends AppCompatActivity {
    RecyclerView quotesList;
    /**
     * Starts empty for each activity instance. It is filled by one load method in onCreate,
     * shuffled, and then read by the adapter, which is given this same list object and not a copy.
     */
    ArrayList<String> quotes = new ArrayList<>();
    TextView titleView;
    /**
     * Created once in onCreate, after the list is filled and shuffled, so it starts with the final
     * item count.
     */
    QuotesActivity.QuotesAdapter adapter;
    /**
     * Time in milliseconds of the last share that went ahead. Starting at 0 means the first share
     * tap always passes the 1300 ms check, because the current clock value is far larger.
     */
    private long lastClickTime = 0;


    /**
     * Adds the Funny entries for position 0. Like every load method here, it only appends and
     * never clears, so calling two would mix categories; onCreate calls at most one.
     */
    private void loadFunnyQuotes(){
        quotes.add(   "“ Every heard a silent women ? Yeah me neither. ”");
        quotes.add(   "“ Better to remain silent and be thought a fool than to speak out and remove all doubt. ”");
        quotes.add(   "“ The truth will set you free, but first it will piss you off. ”");
        quotes.add(   "“ Going to church doesn't make you a Christian any more than going to a garage makes you an automobile.”");
        quotes.add(   "“ We never really grow up, we only learn how to act in public.”");
        quotes.add(   "“ Everything that used to be a sin is now a disease.”");
        quotes.add(   "“ A bank is a place that will lend you money if you can prove that you don't need it.”");
        quotes.add(   "“ Better to light a candle than to curse the darkness.”");
        quotes.add(   "“ It is better to remain silent and be thought a fool than to open one's mouth and remove all doubt.”");
        quotes.add(   "“ Am I not destroying my enemies when I make friends of them?”");
        quotes.add(   "“ The world is full of magical things patiently waiting for our wits to grow sharper.”");
        quotes.add(   "“ Money won't buy happiness, but it will pay the salaries of a large research staff to study the problem.”");
        // The embedded newline stays in the text, so this quote shows on two lines and is shared
        // and copied with the line break.
        quotes.add(   "“ Have you noticed that all the people in\n" +
                "favor of birth control are already born.”");
        quotes.add(   "“ Light travels faster than sound. This is why some people appear bright until you hear them speak.”");
        quotes.add(   "“ Don't worry about the world coming to an end today. It is already tomorrow in Australia. ”");

    }
    /**
     * Adds the Cool entries for position 1. The listed order does not survive, because onCreate
     * shuffles the list after loading.
     */
    private void loadCoolQuotes(){
        quotes.add(   "“ 'A question you never ask will never be answered. ”");
        quotes.add(   "“ Three things in life that may never be lost -PEACE HOPE HONESTY. ”");
        quotes.add(   "“ I''m not sure if life is passing me by or trying to run me over. ”");
        quotes.add(   "“ When life''s treating you like a rock......Become a stone. ”");
        quotes.add(   "“ Learning to live in the present moment is part of the path to joy.”");
        quotes.add(   "“ You think you''re not pretty, someone is wishing to be as pretty as you. ”");
        quotes.add(   "“ This is we get for wanting to grow up so fast. ”");
        quotes.add(   "“ You just want to die, most people are striving to live. ”");
        quotes.add(   "“ When you lose everything u want, you find the only thing you need... ”");
        // The newline inside the string splits this quote across two lines on screen and in shared
        // or copied text.
        quotes.add(   "“ Its better to let go and see if they \n come back than to hold on and see if they let go. ”");
        quotes.add(   "“ People come in and out of  your life. Only the real ones stay. ”");
        quotes.add(   "“ Three things in life that are never certain -DREAMS SUCCESS FORTUNE. ”");
        quotes.add(   "“ We do not know the value of our moments until they have become a memory. ”");
        quotes.add(   "“ Learn this from water: loud splashes the brook but the oceans depth are calm. ”");
    }
    /**
     * Adds the Clever entries for position 2, appended after whatever the list already holds,
     * which is nothing when called from onCreate.
     */
    private void loadCleverQuotes(){
        quotes.add(   "“ Most of the shadows of this life are caused by our standing in our own sunshine. ”");
        quotes.add(   "“ The most important decisions you make are not the things you do, but the things you decide not to do. ”");
        quotes.add(   "“ Life has many different chapters for us. One bad chapter doesn''t mean the end of the book. ”");
        quotes.add(   "“ Death is not the most tragic loss in life. The most tragic loss is dies inside while your still alive. ”");
        quotes.add(   "“ You don''t get to choose how you''re going to die, or when. You can decide how you''re going to live now. ”");
        quotes.add(   "“ Don''t allow your wounds to turn you into a person you are not. ”");
        quotes.add(   "“ Life only get''s complicated when heart''s get involved. ”");
        quotes.add(   "“ I''m not saying I''m perfect. In fact, I''m far from it; I''m just saying I''m worth it. ”");
        quotes.add(   "“ While others live their dreams, i survive my nightmares. ”");
        quotes.add(   "“ You want a new life, but you take the new one you get every morning for granted. ”");
        quotes.add(   "“ The life of every person is like a diary in which he means to write one story, and writes another. ”");
        quotes.add(   "“ Searching for the truth is easy. Accepting the truth is hard. ”");
        quotes.add(   "“ Effective leadership is not about making speeches or being liked; leadership is defined by results not attributes. ”");
        quotes.add(   "“ Each friend represents a world in us, a world possibly not born until they arrive, and it is only by this meeting that a new world is born. ”");
        quotes.add(   "“ Never feel self-pity, the most destructive emotion there is. How awful to be caught up in the terrible squirrel cage of self. ”");
        quotes.add(   "“ The opposite of a correct statement is a false statement. But the opposite of a profound truth may well be another profound truth. ”");
    }
    /**
     * Adds the Cute entries for position 3.
     */
    private void loadCuteQuotes(){
        quotes.add(   "“ Just because you didn''t see me doesn''t mean that I wasn''t there'. ”");
        quotes.add(   "“ Expecting the world to treat you fairly because you are good is like expecting the bull not to charge because you are a vegetarian. ”");
        quotes.add(   "“ There are two things in life that motivate you, the fear of pain and the desire for pleasure. ”");
        quotes.add(   "“ Logic will get you from A to B. Imagination will take you everywhere. ”");
        quotes.add(   "“ Life can only be understood backwards, but it must be lived forward. ”");
        quotes.add(   "“ I''ve learned if a person doesn''t treat you with respect, then they don''t deserve yours. ”");
        quotes.add(   "“ Don''t look down on people. Don''t look up to people. Just keep looking ahead and you''ll be alright. ”");
        quotes.add(   "“ This world is already messy before you. If you can''t make it better, just don''t make it worse. ”");
        quotes.add(   "“ Life''s not about the people who act true to your face. It''s about the people who remain true behind your back. ”");
        quotes.add(   "“ Life must be lived forward, but can only be understood backwards. ”");
        quotes.add(   "“ If everything seems under control, you''re just not going fast enough. ”");
        quotes.add(   "“ Never laugh at anyone''s dreams. People who don''t have dreams don''t have much. ”");
        quotes.add(   "“ Life: Every second gives you a chance to turn it all around... and every second is a chance for it all to be taken away. ”");
        quotes.add(   "“ You can only fake that everything is ok for so long. Then you just hit that point.... ”");
    }
    /**
     * Adds the Love entries for position 4. The blank lines between calls have no effect on the
     * result.
     */
    private void loadLoveQuotes(){
        quotes.add("“Memories will always stay. Thanks to you they are the best I''ve ever had.”");
        quotes.add("“You drove me away so now I''m on a new road and a new beginning.”");
        quotes.add("“In every story, there''s someone who doesn''t appear too often, but this person has big role to make the ending.”");
        quotes.add("“Two heads are better than one.”");

        quotes.add("“Doing is better than saying.”");

        quotes.add("“Look before you leap, but having leapt never look back.”");

        quotes.add("“Better be born lucky than rich.”");

        quotes.add("“To come off with flying colours.”");

        quotes.add("“Life is but a span.”");

        quotes.add("“Each bird loves to hear himself sing.”");

        quotes.add("“Don''t trouble trouble until trouble troubles you.”");

        quotes.add("“Misfortunes never come alone (singly).”");

        quotes.add("“That cock won''t fight.”");

        quotes.add("“Still waters run deep.”");

        quotes.add("“Cheapest is the dearest.”");

        quotes.add("“Experience is the mother of wisdom.”");

        quotes.add("“A hedge between keeps friendship green.”");

        quotes.add("“Blood is thicker than water.”");
    }
    /**
     * Adds the Fitness entries for position 5.
     */
    private void loadFitnessQuotes(){
        quotes.add("“Go hard or go home harder.“");
        quotes.add("“When life puts you down do a push-up.“");
        quotes.add("“Success does not happen within your comfort zone.“");
        quotes.add("“Always be a work in progress.“");
        quotes.add("“Strong is the new skinny.“");
        quotes.add("“The only bad workout is the one that didn''t happen.“");
        quotes.add("“The less you say, the more people will listen.“");
        quotes.add("“Don''t confuse the people who are always around with the ones who are always there.“");
        quotes.add("“Sometimes the best way to appreciate something is to be without it for a while.“");
        quotes.add("“Of course it’s hard. It’s supposed to be hard. It it were easy, everybody would do it.“");
        quotes.add("“ isn''t it weird how you can look at pictures and remember the story behind them but look at the picture and don''t remember the person in them ? ”");
        quotes.add("“Fitness is not 30% gym and 70% diet. It’s 100% dedication to the gym and your diet!“");
        quotes.add("“Some quit because progress is too slow; never really grasping the fact that slow progress is still progress.“");

    }
    /**
     * Adds the Life entries for position 6.
     */
    private void loadLifeQuotes(){
        quotes.add("“ Keep going. Everything you need will come to you at the perfect time. ”");
        quotes.add("“ You can run with a lie but you can''t hide from the truth. ”");
        quotes.add("“ Men trust their ears less than their eyes. ”");
        quotes.add("“ Patience, Persistence and Perspiration make an unbeatable combination for success. ”");
        quotes.add("“ You alone are enough. You have nothing to prove to anyone. ”");
        quotes.add("“ Thanks giving is a time of togetherness and gratitude.. ”");
        quotes.add("“ Life is divided up into the horrible and the miserable. ”");
        quotes.add("“ Don''t judge a book by its cover. Because you see on the outside, could be a whole different story on the inside. ”");
        quotes.add("“ Don t worry about people think, they don t do it very often. ”");
        quotes.add("“ I read because it takes me away, away to a place where anything is possible. ”");
        quotes.add("“ Everything happens for a reason. I will stand for that until the day i die. ”");
        quotes.add("“ When people disappoint you, just look at God. You''ll find something you can''t find from this world. ”");
        quotes.add("“ Take control of your emotions, before your emotions take control of you. ”");
        quotes.add("“ My pen and paper will always speak louder and truer than my lips ever can. ”");
        quotes.add("“ I learn that life is a book. every day is a new page. every month is a new chapter. And every year is a new series. ”");
        quotes.add("“ If everything seems under control, you''re just not going fast enough.”");
        quotes.add("“ You may shoot me with your words, You may cut me with your eyes, You may kill me with your hatefulness, But still, like air, I''ll rise.”");
        quotes.add("“ You can only fake that everything is ok for so long. Then you just hit that point.”");
        quotes.add("“ The truth is something that almost nobody wants to hear, but everyone wants to know.”");

    }
    /**
     * Adds the Best entries for position 7. Some strings here also appear in other categories, but
     * only one category is ever loaded at a time.
     */
    private void loadBestQuotes(){
        quotes.add("“ Our greatest weakness lies in giving up. The most certain way to try just one more time. ”");
        quotes.add("“ Good luck is a residue of preparation. ”");
        quotes.add("“ Develop a passion for learning. ”");
        quotes.add("“ Once a year, go someplace you're never been before. ”");
        quotes.add("“ Success is walking from failure to failure with no loss of enthusiasm. ”");
        quotes.add("“ Success consists of getting up just one more time than you fall. ”");
        quotes.add("“ Faith is bigger than fear. ”");
        quotes.add("“ Nothing is so dear and precious as time. ”");
        quotes.add("“ Stay firmly in your path and dare. Be wild two hours a day ! ”");
        quotes.add("“ I read because it takes me away, away to a place where anything is possible. ”");
        quotes.add("“ You try so hard to believe that everything happens for a reason, yet there is  not one reason in the world that could satisfy you. ”");
        quotes.add("“My formula for living is quite simple. I get up in the morning and I go to bed at night. In between, I occupy myself as best I can. ”");
        quotes.add("“ Everything happens for a reason. Maybe you don''t see the reason right now, but when it is finally revealed..it will blow you away.”");
        quotes.add("“ Everything happens for a reason. I will stand for that until the day I die.”");
        quotes.add("“ I''ve learned that it''s better to not expect anything from someone because in the end they only let you down.”");
        quotes.add("“ Life isn''t hard. People with their needless complications and unnecessary lies make it that way.”");
        quotes.add("“ Waiting is painful, forgetting is painful. But not knowing which to do is the worst kind of suffering there is.”");
        quotes.add("“ I just want a person to come into my life and make me say Wow! instead of Why?”");
        quotes.add("“ I thought I lost you but then I realized that you were never mine.”");
        quotes.add("“ You may not end up where you thought you were going....but you will always end up where you were meant to be.”");

        quotes.add("“ In my opinion as long as I''m still breathing I''m doing something right with my life.”");
        quotes.add("“ Slow down. Calm down. Don''t worry. Don''t hurry. Trust the process.”");
        quotes.add("“ We have to dare to be ourselves, however frightening or strange that self may prove to be.”");

    }
    /**
     * Adds the Art entries for position 8. A few strings appear twice in this method, so they can
     * show up twice in the shuffled list.
     */
    private void loadArtQuotes(){
        quotes.add("“ Art is never finished, only abandoned ”");
        quotes.add("“ Art is a lie that makes us realize the truth ”");
        quotes.add("“ Success is a worn down pencil ”");
        quotes.add("“ Art is a line around your thoughts ”");
        quotes.add("“ Drawing ais a vision on paper. ”");
        quotes.add("“ You have a million excuses. Write anyway. ”");
        quotes.add("“ Don't paint the object, paint its effects. ”");
        quotes.add("“ Every artist was at first an amateur. ”");
        quotes.add("“ There is no most in art because art is free. ”");
        quotes.add("“ The painter has the Universe in his mind and hands. ”");
        quotes.add("“ Life doesn''t always make sense and i don''t think its such a bad thing. ”");
        quotes.add("“ Behind every beautiful thing, there is some kind of pain'. ”");
        quotes.add("“ As a kid, you can''t wait to grow up. As an adult, you wish you were a kid again. ”");
        quotes.add("“ People will try to destroy you with words, and that''s terrible, but believing those words is even worse. Don''t let people get to you. ”");
        quotes.add("“ When someone is there for you and understands you, never take them for granted. ”");
        quotes.add("“ If someone is bringing you down, cut them out of your life. It''s that simple. ”");
        quotes.add("“ Everyone is trying to accomplish something big, not realizing that life is made up of little things. ”");
        quotes.add("“ A truly blind person is not one who cannot see but one who chooses not to. ”");
        quotes.add("“ Life doesn''t always make sense and I don''t think its such a bad thing. ”");
        quotes.add("“ Behind every beautiful thing, there is some kind of pain. ”");
        quotes.add("“ As a kid, you can''t wait to grow up. As an adult, you wish you were a kid again. ”");
        quotes.add("“ You just have to realize...people are going to stay in our hearts, even when they''re not in our lives. ”");
        quotes.add("“ I wish I could add myself as a friend. That''s the only person I can depend on now a days. ”");
        quotes.add("“ I Pay no mind to those who talk behind my back, it simply means that I am two steps ahead.   ”");
        quotes.add("“ Take chances. Chase your dreams. Don''t play safe and be boring. Start living! ”");


    }

    /**
     * Adds the Sad entries for position 9, the last index the switch in onCreate handles.
     */
    private void loadSadQuotes(){
        quotes.add("“ Sometimes you have to be your own hero. Because sometimes the people you can't live without. Can live without you.”");
        quotes.add("“ Lonely is not being alone, it's the feeling that no one cares”");
        quotes.add("“ Relationship isn't a test. So why CHEAT ?”");
        quotes.add("“ Sometimes It's Better to be alone, Nobody can hurt you.”");
        quotes.add("“ Having a soft heart in a cruel world is courage, not weakness.”");
        quotes.add("“ Nothing that's worth while is ever easy. Remember that.”");
        quotes.add("“ Silence speaks when words can't”");
        quotes.add("“ If you ever find yourself in the wrong story, leave.”");
        quotes.add("“ Nothing hurts more than to see the strongest person you know cry. ”");
        quotes.add("“ Life becomes easier when you let go of the unneeded stress. If it''s out of your control, don''t let it worry you. ”");
        quotes.add("“ Life is marketing. You should not accept all they offer. Some offers are good, some others are fake. ”");
        quotes.add("“ If you listen to your fears, you will die never knowing a great person you might have been. ”");
        quotes.add("“ Hate is not the first enemy of love. Fear is. It destroys your ability to trust. ”");
        quotes.add("“ I may look happy, but you have no idea happening inside me. ”");
        quotes.add("“ Do I turn left, when nothing is right? Or do I turn right, when there''s nothing left? ”");
        quotes.add("“ If you see nothing wrong with settling for less, then maybe you don''t deserve better. ”");
        quotes.add("“ There''s a difference between hearing somebody and listening to them. ”");
        quotes.add("“ The only people you should allow in your life are the ones that prove they deserve to be. ”");
        quotes.add("“ Pretend that nothing is wrong at all,. close your eyes before you fall. if you can''t see it, it''s not there, this is life & it''s not fair. ”");
        quotes.add("“ You just have to realize...people are going to stay in our hearts, even when they''re not in our lives. ”");
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because those calls look up
        // views inside it.
        setContentView(R.layout.activity_quotes);

        // This view either stays hidden or becomes a tappable image that opens the string returned
        // by getAdmob2banner().
        ImageView iconPredImg = findViewById(R.id.iconPredImg);

        // Hides the view when any of these holds: isAdDisabled() returns true, getAdmob2banner()
        // gives null or an empty string, or ScreenUtils reports no network. The || operator stops
        // at the first true condition.
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getAdmob2banner() == null
                || TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2banner()) || !ScreenUtils.isNetworkAvailable(QuotesActivity.this)) {
            // GONE also removes the view's space from the layout, so nothing is left blank where
            // the image would be.
            iconPredImg.setVisibility(View.GONE);

        } else
        {

            // Glide loads the drawable into the view and ties the request to this activity's
            // lifecycle.
            Glide.with(QuotesActivity.this)
                    .load(R.drawable.pred_icon3)
                    .into(iconPredImg);
            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target string is read again at tap time, not captured when the listener
                    // is set, so it reflects the app details as they are at the moment of the tap.
                    GlobalMyApplication.openCustomTab(QuotesActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2banner());
                }
            });

        }

        ImageView nativePred1 = findViewById(R.id.nativePred1);
        // This is the same four-way test as above, evaluated again. Unlike iconPredImg, this view
        // gets no Glide load, so when it is shown it displays whatever the layout gives it.
        if (GlobalMyApplication.getInstance().isAdDisabled() || GlobalMyApplication.getInstance().getAppDetails().getAdmob2banner() == null
                || TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2banner()) || !ScreenUtils.isNetworkAvailable(QuotesActivity.this)) {
            nativePred1.setVisibility(View.GONE);

        } else
        {

            nativePred1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As above, getAdmob2banner() is read fresh on every tap.
                    GlobalMyApplication.openCustomTab(QuotesActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2banner());
                }
            });

        }



        // The header text is set by the switch below. When no case matches, it keeps whatever the
        // layout gives it.
        titleView = findViewById(R.id.tv_header);
        quotesList = findViewById(R.id.rv_select_quotes);
        // The back arrow goes through onBackPressed, so it behaves the same as the system back
        // action.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A missing extra gives the default 0, which selects Funny. Values outside 0 to 9 match no
        // case, so the list stays empty and the adapter reports zero items.
        switch (getIntent().getIntExtra("position",0)) {
            case 0:
                loadFunnyQuotes();
                titleView.setText("Funny");
                break;
            case 1:
                titleView.setText("Cool");
                loadCoolQuotes();
                break;
            case 2:
                titleView.setText("Clever");
                loadCleverQuotes();
                break;
            case 3:
                titleView.setText("Cute");
                loadCuteQuotes();
                break;
            case 4:
                titleView.setText("Love");
                loadLoveQuotes();
                break;
            case 5:
                titleView.setText("Fitness");
                loadFitnessQuotes();
                break;
            case 6:
                titleView.setText("Life");
                loadLifeQuotes();
                break;
            case 7:
                titleView.setText("Best");
                loadBestQuotes();
                break;
            case 8:
                titleView.setText("Art");
                loadArtQuotes();
                break;
            case 9:
                titleView.setText("Sad");
                loadSadQuotes();
                break;
        }
        // Shuffles in place before the adapter is built, giving a new random order each time the
        // activity is created. Because the adapter keeps this same list, every position it binds
        // refers to the shuffled order.
        Collections.shuffle(quotes);
        // The activity is passed as the context, so share and copy calls from rows run against
        // this activity.
        adapter = new QuotesActivity.QuotesAdapter(quotes, this);
        // A grid with one span lays rows out as a single vertical column, one quote per row.
        quotesList.setLayoutManager(new GridLayoutManager(this, 1));
        quotesList.setAdapter(adapter);


    }

    /**
     * Binds each string in quotes to one inflated quote_list row. getItemCount and
     * onBindViewHolder both read the list passed to the constructor, so its size must not change
     * unless the adapter is notified.
     */
    class QuotesAdapter extends RecyclerView.Adapter<QuotesActivity.QuotesAdapter.QuoteViewHolder> {
        ArrayList<String> quotes;
        /**
         * Used only as the context for StatusUtils share and copy calls. Row inflation uses the
         * parent's context instead.
         */
        Context context;

        /**
         * Stores the list reference as given, so any change made later to the activity's list is
         * visible here too.
         */
        public QuotesAdapter(ArrayList<String> quotes, Context context) {
            this.quotes = quotes;
            this.context = context;
        }

        @Override
        public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot set to false gives the row the parent's layout
            // params, while leaving attachment of the row to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_list, parent, false);
            return new QuoteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(QuoteViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // Rows are recycled, so each bind sets the text and replaces both click listeners.
            // setOnClickListener keeps only the latest listener, so a reused row stops acting on
            // the quote it showed before.
            holder.quoteText.setText(quotes.get(position));
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignore repeated share taps within 1.3 seconds
                    long currentClickTime = System.currentTimeMillis();
                    // Example: a share at 10,000 ms stores that time. A tap at 11,000 gives a gap
                    // of 1,000, which is below 1,300, so it returns without sharing. A tap at
                    // 11,300 gives 1,300, which is not below, so it shares. Because the field is
                    // on the activity, a share from one row also blocks shares from other rows for
                    // that period.
                    if (currentClickTime - QuotesActivity.this.lastClickTime < 1300) {
                        return;
                    }
                    // Updated only when a share goes ahead, so ignored taps do not extend the
                    // wait.
                    QuotesActivity.this.lastClickTime = currentClickTime;
                    // Looks up the quote by the position given to this bind, in the shuffled list.
                    StatusUtils.shareText(QuotesAdapter.this.context, quotes.get(position));
                }
            });

            // Copy has no throttle, so every tap calls copyToClipboard, even rapid repeats.
            holder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatusUtils.copyToClipboard(QuotesAdapter.this.context, quotes.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the size of the list shared with the activity. It is zero when the position
            // extra matched no category.
            return quotes.size();
        }


        /**
         * Looks up the three row views once when the row is created, so each later bind only sets
         * text and listeners without searching the row again.
         */
        public class QuoteViewHolder extends RecyclerView.ViewHolder {

            TextView quoteText;
            ImageView shareButton;
            ImageView copyButton;


            public QuoteViewHolder(View itemView) {
                super(itemView);
                // These ids must exist in quote_list. A missing id leaves its field null, and the
                // first bind would then throw when it used that field.
                quoteText = itemView.findViewById(R.id.tv_quote);
                shareButton = itemView.findViewById(R.id.iv_share);
                copyButton = itemView.findViewById(R.id.iv_copy);
            }
        }

    }
}
