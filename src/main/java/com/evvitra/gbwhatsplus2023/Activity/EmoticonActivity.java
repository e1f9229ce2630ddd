/*
 * Binds a fixed array of emoticon strings to a RecyclerView, one row per entry. The rows reuse the
 * quote row layout with its tv_quote, iv_copy and iv_share views. Copy and share pass the row's
 * string to StatusUtils, with the activity as the context.
 */
package com.evvitra.gbwhatsplus2023.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.gbwhatsplus2023.R;

import app.util.StatusUtils;

/**
 * Lists text emoticons in a single column, each row with copy and share buttons, like QuotesActivity.
 */
public class EmoticonActivity extends AppCompatActivity {
    /**
     * The order here is the row order, so entry 0 is the first row the emoticon test checks.
     */
    String[] emoticons = {"¯\\_(ツ)_/¯", "( ͡° ͜ʖ ͡°)", "(╯°□°)╯︵ ┻━┻", "┬─┬ノ( º _ ºノ)", "ʕ•ᴥ•ʔ", "(づ｡◕‿‿◕｡)づ",
            "ಠ_ಠ", "(◕‿◕✿)", "(｡♥‿♥｡)", "ᕙ(⇀‸↼‶)ᕗ", "(ง •̀_•́)ง", "\\(^o^)/", "(^_^)", "(T_T)", "(>_<)", "(-_-)",
            "(¬‿¬)", "(✿◠‿◠)", "(ʘ‿ʘ)", "(•_•)", ":-)", ";-)", ":-D", ":-P", "<3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        RecyclerView emoticonList = findViewById(R.id.rv_emoticon);
        // A grid with span count 1 lays the rows out as a single column.
        emoticonList.setLayoutManager(new GridLayoutManager(this, 1));
        emoticonList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The empty subclass is needed because RecyclerView.ViewHolder is abstract. It
                // keeps no view references, so each bind looks the views up again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String emoticon = emoticons[position];
                ((TextView) holder.itemView.findViewById(R.id.tv_quote)).setText(emoticon);
                // The listeners are set again on every bind, so a recycled row copies and shares
                // its current emoticon and not the one it showed before.
                holder.itemView.findViewById(R.id.iv_copy).setOnClickListener(v -> StatusUtils.copyToClipboard(EmoticonActivity.this, emoticon));
                holder.itemView.findViewById(R.id.iv_share).setOnClickListener(v -> StatusUtils.shareText(EmoticonActivity.this, emoticon));
            }

            @Override
            public int getItemCount() {
                return emoticons.length;
            }
        });
    }
}
