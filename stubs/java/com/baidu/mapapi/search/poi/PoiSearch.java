// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.poi.PoiSearch (library not served): nearby search over the
// stand-in place table (name or address holding the keyword, within the radius), answered later on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false (and answers nothing) when the option lacks a keyword or centre. The answer holds
     * page pageNum (counted from 0) of pageCapacity places; a page past the hits is not found.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.keyword.trim().length() == 0
                || option.location == null) {
            return false;
        }
        final LatLng centre = option.location;
        String keyword = option.keyword.trim().toLowerCase(Locale.ROOT);
        List<Places.Place> hits = new ArrayList<Places.Place>();
        // The stub answers from the fixed local table by case-insensitive substring matching,
        // unlike Baidu's SDK, which sends the search to its online service.
        for (Places.Place p : Places.all()) {
            boolean matches = p.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || p.address().toLowerCase(Locale.ROOT).contains(keyword);
            if (matches && Places.distance(centre, p.location) <= option.radius) {
                hits.add(p);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(hits, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(Places.distance(centre, a.location), Places.distance(centre, b.location));
                }
            });
        }
        int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        int first = Math.max(0, option.pageNum) * capacity;
        final PoiResult result;
        if (first >= hits.size()) {
            result = new PoiResult(null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<PoiInfo> infos = new ArrayList<PoiInfo>();
            for (Places.Place p : hits.subList(first, Math.min(first + capacity, hits.size()))) {
                PoiInfo info = new PoiInfo();
                info.name = p.name;
                info.address = p.address();
                info.city = p.city;
                info.location = p.location;
                infos.add(info);
            }
            result = new PoiResult(infos);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
