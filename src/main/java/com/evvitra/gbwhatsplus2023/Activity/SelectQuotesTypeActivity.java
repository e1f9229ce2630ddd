/*
 * Shows ten fixed category images in a single-column list and opens QuotesActivity for the tapped
 * one. onCreate fills quoteImages and hands it to QuotesTypeAdapter. The adapter keeps that same
 * list and loads each drawable id into its row with Glide. A tap does not start the next screen
 * directly. It passes a callback to ActionDispatcher, and that callback starts QuotesActivity with
 * the row's index. Two promo images at the top appear only when the configured link is set and a
 * network is available.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.GlobalMyApplication;
import com.evvitra.gbwhatsplus2023.R;

import ads.ActionDispatcher;
import app.util.ScreenUtils;

import java.util.ArrayList;

public class SelectQuotesTypeActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    /**
     * Drawable resource ids in display order. An item's index in this list is the value later sent
     * as the "position" extra.
     */
    ArrayList<Integer> quoteImages = new ArrayList<>();

    QuotesTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_quotes_type);
        recyclerView = findViewById(R.id.rv_select_quotes);
        ImageView iconPredImg = findViewById(R.id.iconPredImg);
        // The icon is loaded and made clickable only when all four hold: isAdDisabled() is false,
        // getAdmob2interstitial() is non-null and non-empty, and a network is available. Otherwise
        // it is set to GONE so it takes no layout space.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2interstitial() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2interstitial()) && ScreenUtils.isNetworkAvailable(this)) {
            Glide.with(this).load(R.drawable.pred_icon4).into(iconPredImg);
            iconPredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(SelectQuotesTypeActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2interstitial());
                }
            });
        } else {
            iconPredImg.setVisibility(View.GONE);
        }

        ImageView nativePredImg;
        nativePredImg = findViewById(R.id.nativePred1);

        // Uses the same four conditions as the icon above. This image keeps the picture from its
        // layout and only gains a click handler, or is hidden.
        if (!GlobalMyApplication.getInstance().isAdDisabled() && GlobalMyApplication.getInstance().getAppDetails().getAdmob2interstitial() != null && !TextUtils.isEmpty(GlobalMyApplication.getInstance().getAppDetails().getAdmob2interstitial()) && ScreenUtils.isNetworkAvailable(this)) {
            nativePredImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalMyApplication.openCustomTab(SelectQuotesTypeActivity.this, GlobalMyApplication.getInstance().getAppDetails().getAdmob2interstitial());
                }
            });
        } else {
            nativePredImg.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Ten ids are added in a fixed order. For example, love_quotes is the fifth entry, so
        // tapping it sends position 4.
        quoteImages = new ArrayList<>();
        quoteImages.add(R.drawable.funny_quotes);
        quoteImages.add(R.drawable.cool_quotes);
        quoteImages.add(R.drawable.cleaver_quotes);
        quoteImages.add(R.drawable.cute_quotes);
        quoteImages.add(R.drawable.love_quotes);
        quoteImages.add(R.drawable.fitness_quotes);
        quoteImages.add(R.drawable.life_quotes);
        quoteImages.add(R.drawable.best_quote);
        quoteImages.add(R.drawable.art_quote);
        quoteImages.add(R.drawable.sad_quote);

        adapter = new QuotesTypeAdapter(quoteImages, SelectQuotesTypeActivity.this);

        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Holds the same list reference passed in, so getItemCount and binding both read the ten ids
     * that onCreate added.
     */
    class QuotesTypeAdapter extends RecyclerView.Adapter<QuotesTypeAdapter.QuotesTypeViewHolder> {

        Context context;
        ArrayList<Integer> images;

        public QuotesTypeAdapter(ArrayList<Integer> images, Context context) {
            this.images = images;
            this.context = context;
        }

        @Override
        public QuotesTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_quote_list, parent, false);

            return new QuotesTypeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(QuotesTypeViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The click listener captures position at bind time. The list never changes after
            // onCreate, so the captured index still matches the row when it is tapped.
            Glide.with(context).load(images.get(position)).into(holder.thumbnail);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // Starts QuotesActivity with only the tapped index as the "position" extra.
                private void openQuotes(int position, String s) {
                    Intent intent = new Intent(SelectQuotesTypeActivity.this, QuotesActivity.class);
                    intent.putExtra("position",position);
                    startActivity(intent);
                }

                @Override
                public void onClick(View v) {
                    // The quotes screen is opened from the dispatcher's callback
                    ActionDispatcher.getInstance().dispatch(SelectQuotesTypeActivity.this, s -> openQuotes(position,s));
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        public class QuotesTypeViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;

            public QuotesTypeViewHolder(View view) {
                super(view);
                // The thumbnail view is looked up once per inflated row, and recycled rows reuse
                // it when rebound.
                thumbnail = view.findViewById(R.id.iv_quote_type);
            }
        }
    }

}
