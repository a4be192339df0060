/*
 * Collects travel filter choices and opens a results screen with them. Four three-column grids
 * each offer one fixed list of options, and a tap stores the tapped text in trip, day, label or
 * month. The destination row first asks for a region through a bottom list, storing it in
 * jingQuType, then opens an address screen for a result. The destination text itself is read from
 * the shared-preference key muDiDi in each onResume. The confirm button needs a non-empty
 * destination and passes every choice on as intent extras.
 */
package com.garlevo.dogal.togethertravel.view.fragment.play_type;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;
import com.garlevo.dogal.togethertravel.utils.OnClickUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home1.BangNinSelActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.ShaiXuanAddressActivity;
import com.garlevo.dogal.togethertravel.view.adapter.SingleTextAdapter2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;

public class FragmentPlayType5 extends BaseFragment implements View.OnClickListener {
    private ImageView mPlayType5Img;
    private RecyclerView mPlayType5Rv1;
    private TextView mPlayType5SelectEndAddress;
    private RecyclerView mPlayType5Rv2;
    private RecyclerView mPlayType5Rv3;
    private RecyclerView mPlayType5Rv4;
    private Button mPlayType5OkBtn;
    /**
     * Destination text as last read from preferences; null or empty blocks the confirm button.
     */
    private String muDiDi;
    /**
     * The grid choices here and below are null until tapped and are set back to null each time the
     * fragment becomes visible.
     */
    private String trip;
    /**
     * Region text from the bottom list; initData does not reset it, so it survives visible events.
     */
    private String jingQuType;
    private String day;
    private String month;
    private String label;

    /**
     * Each array is both a grid's item source and the lookup for its taps, so the order here must
     * match the order getData1 to getData4 add items.
     */
    private String[] mXingChengType = new String[]{"跟团游", "自由行"};
    private String[] mDayNum = new String[]{"1-3天", "4-6天", "7-9天", "10天及以上"};
    private String[] mJingQuType = new String[]{"名胜古迹", "自然风光", "海滨岛屿", "表演赛事", "都市风光", "游乐园馆", "休闲度假", "宗教圣地"};
    private String[] mMonth = new String[]{"1-3月", "4-6月", "7-9月", "10-12月"};

    private SingleTextAdapter2 adapter1;
    private SingleTextAdapter2 adapter2;
    private SingleTextAdapter2 adapter3;
    private SingleTextAdapter2 adapter4;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_play_type5;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // Views are looked up at creation, before any visible event, so initData and onResume can
        // use them.
        initView();
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initData();
        }
    }

    protected void initData() {
        // With the stored destination removed, the next onResume shows the prompt text until a new
        // destination is stored.
        SPUtil.remove(getContext(), "muDiDi");
        // The grids come back with nothing selected, so their earlier choices are dropped too.
        trip = day = label = month = null;
        // Each call makes a new adapter, so every grid is refilled with nothing chosen.
        recycleView1();
        recycleView2();
        recycleView3();
        recycleView4();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a destination stored while another screen was in front is shown
        // on return.
        muDiDi = SPUtil.GetShareString(getContext(), "muDiDi");
        if (!TextUtils.isEmpty(muDiDi)) {
            mPlayType5SelectEndAddress.setText(muDiDi);
        } else {
            mPlayType5SelectEndAddress.setText("请选择");
        }
    }

    private void recycleView1() {
        mPlayType5Rv1.setHasFixedSize(true);
        // Three columns: the two trip types fill a single row.
        mPlayType5Rv1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPlayType5Rv1.setAdapter(adapter1 = new SingleTextAdapter2(getContext()));
        adapter1.replaceAll(getData1());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.tv2, null);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);

        adapter1.setOnItemClickListener(new SingleTextAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mXingChengType directly because getData1 adds items in array
                // order, so position 1 gives the second entry.
                trip = mXingChengType[position];
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void recycleView2() {
        mPlayType5Rv2.setHasFixedSize(true);
        mPlayType5Rv2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPlayType5Rv2.setAdapter(adapter2 = new SingleTextAdapter2(getContext()));
        adapter2.replaceAll(getData2());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.tv2, null);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);

        adapter2.setOnItemClickListener(new SingleTextAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Four day ranges in three columns take two rows; position 3 on the second row
                // sets day to the last range.
                day = mDayNum[position];
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void recycleView3() {
        mPlayType5Rv3.setHasFixedSize(true);
        mPlayType5Rv3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Eight scenic types in three columns fill rows of 3, 3 and 2.
        mPlayType5Rv3.setAdapter(adapter3 = new SingleTextAdapter2(getContext()));
        adapter3.replaceAll(getData3());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.tv2, null);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);

        adapter3.setOnItemClickListener(new SingleTextAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                label = mJingQuType[position];
            }

            // Empty, so clearing a choice in the grid keeps the last label.
            @Override
            public void onNothingSelected() {

            }
        });


    }

    private void recycleView4() {
        mPlayType5Rv4.setHasFixedSize(true);
        mPlayType5Rv4.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPlayType5Rv4.setAdapter(adapter4 = new SingleTextAdapter2(getContext()));
        adapter4.replaceAll(getData4());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.tv2, null);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);

        adapter4.setOnItemClickListener(new SingleTextAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                month = mMonth[position];
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    public ArrayList<SingleTextBean> getData1() {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < mXingChengType.length; i++) {
            // Every item gets the same first value 1001; only the text differs between items.
            list.add(new SingleTextBean(1001, mXingChengType[i]));
        }
        return list;
    }

    private ArrayList<SingleTextBean> getData2() {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < mDayNum.length; i++) {
            list.add(new SingleTextBean(1001, mDayNum[i]));
        }
        return list;
    }

    private ArrayList<SingleTextBean> getData3() {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < mJingQuType.length; i++) {
            list.add(new SingleTextBean(1001, mJingQuType[i]));
        }
        return list;
    }

    private ArrayList<SingleTextBean> getData4() {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < mMonth.length; i++) {
            list.add(new SingleTextBean(1001, mMonth[i]));
        }
        return list;
    }


    protected void initView() {
        mPlayType5Img = (ImageView) mRootView.findViewById(R.id.play_type5_img);
        mPlayType5Rv1 = (RecyclerView) mRootView.findViewById(R.id.play_type5_rv1);
        mPlayType5SelectEndAddress = (TextView) mRootView.findViewById(R.id.play_type5_select_end_address);
        // Both the destination row and the confirm button route taps to this fragment's onClick.
        mPlayType5SelectEndAddress.setOnClickListener(this);
        mPlayType5Rv2 = (RecyclerView) mRootView.findViewById(R.id.play_type5_rv2);
        mPlayType5Rv3 = (RecyclerView) mRootView.findViewById(R.id.play_type5_rv3);
        mPlayType5Rv4 = (RecyclerView) mRootView.findViewById(R.id.play_type5_rv4);
        mPlayType5OkBtn = (Button) mRootView.findViewById(R.id.play_type5_ok_btn);
        mPlayType5OkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_type5_select_end_address:
                // The dialog opens only when OnClickUtils.isFastClick() returns true.
                if (OnClickUtils.isFastClick()) {
                    showDialog1();
                }
                break;

            case R.id.play_type5_ok_btn:
                //筛选
                if (TextUtils.isEmpty(muDiDi)) {
                    Toast.makeText(getContext(), "请选择您的目的地", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent1 = new Intent(getContext(), BangNinSelActivity.class);
                intent1.putExtra("muDiDi", muDiDi);
                // Extra keys differ from field names: trip goes under genTuanYou and jingQuType
                // under chuJingType.
                intent1.putExtra("genTuanYou", trip);
                intent1.putExtra("chuJingType", jingQuType);
                intent1.putExtra("label", label);
                intent1.putExtra("day", day);
                intent1.putExtra("month", month);
                // Removing the key before leaving means onResume reads an empty value on return,
                // so the prompt shows and confirm stays blocked until a new destination is stored.
                SPUtil.remove(getContext(), "muDiDi");
                startActivity(intent1);

                break;
        }
    }

    private void showDialog1() {
        XPopup.get(getContext()).asBottomList("请选择", new String[]{"出境游", "国内游", "周边游"},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The region is stored as soon as it is picked, before the address screen
                        // opens.
                        jingQuType = text;
                        Intent intent = new Intent(getContext(), ShaiXuanAddressActivity.class);
                        // Positions 0, 1 and 2 map to shaiXuanType "1", "2" and "3"; the final
                        // else covers position 2.
                        if (position == 0) {
                            intent.putExtra("shaiXuanType", "1");
                        } else if (position == 1) {
                            intent.putExtra("shaiXuanType", "2");
                        } else {
                            intent.putExtra("shaiXuanType", "3");
                        }
                        intent.putExtra("otherType", "1");
                        // Started for a result under request code 33, with otherType always "1".
                        startActivityForResult(intent, 33);
                    }
                })
                .show();
    }
}
