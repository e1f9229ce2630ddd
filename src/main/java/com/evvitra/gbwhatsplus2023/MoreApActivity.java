/*
 * Shows the promoted-app list kept in the application's preferences as a three-column grid.
 * onCreate reads the list from MyVersionToolApplication; if it is null or empty it hides the grid
 * and shows a no-data text instead, otherwise it hands the list to AppAdapter. The adapter loads
 * each entry's icon through Glide and sets its name, and a tap opens the entry's link with an
 * ACTION_VIEW intent.
 */
package com.evvitra.gbwhatsplus2023;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.gbwhatsplus2023.Model.ModelToolAdd;

import java.util.ArrayList;
import java.util.List;

public class MoreApActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView noDataText;

    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
        private List<ModelToolAdd> items;

        /**
         * Holds the icon and name views found once in an inflated more_app_list row, so binding a
         * recycled row does not search the layout again.
         */
        public class AppViewHolder extends RecyclerView.ViewHolder {
            public ImageView appLogo;
            TextView appName;

            public AppViewHolder(View view) {
                super(view);
                this.appLogo = view.findViewById(R.id.ivAppLogo);
                this.appName = view.findViewById(R.id.tvAppName);
            }
        }

        public AppAdapter(List<ModelToolAdd> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
            // item is final so the click listener below can capture it; each rebind of a recycled
            // row replaces the listener with one for the entry at the new position.
            final ModelToolAdd item = this.items.get(position);
            Glide.with(MoreApActivity.this).load(item.getApp_icon()).into(appViewHolder.appLogo);
            appViewHolder.appName.setText(item.getApp_name());
            appViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // If no installed app can handle the link, the exception is caught and the tap
                    // does nothing instead of crashing the screen.
                    try {
                        MoreApActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getApp_url())));
                    } catch (ActivityNotFoundException unused) {
                    }
                }
            });
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself when it lays
            // it out.
            return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_app_list, viewGroup, false));
        }
    }

    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_apps);
        recyclerView = findViewById(R.id.rv_more_apps);
        noDataText = findViewById(R.id.tv_no_data_found);
        ArrayList<ModelToolAdd> savedAdList = MyVersionToolApplication.getInstance().getSavedAdList();
        // getSavedAdList returns null when the stored text cannot be parsed, so both null and an
        // empty list lead to the no-data view.
        if (savedAdList == null || savedAdList.size() < 1) {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.GONE);
        AppAdapter appAdapter = new AppAdapter(savedAdList);
        // With three columns, seven entries fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(appAdapter);
    }
}
