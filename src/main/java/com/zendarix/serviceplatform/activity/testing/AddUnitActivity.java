/*
 * Collects a new unit's details on one form and submits them as JSON to the add-subject endpoint.
 * Pickers fill the read-only labels: location and industry type come back from child activities
 * through onActivityResult, and risk type, detection period and docking type come from server
 * lists shown in bottom dialogs. Choosing an industry type loads its places, and that response
 * decides whether the place row is shown. Tapping report runs checkData, which copies every view
 * into the String fields, and after the user confirms, report builds a UnitBean from those fields
 * and the stored ids. On success the new id goes back to the caller with result code 1.
 */
package com.zendarix.serviceplatform.activity.testing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.SelectTypeActivity;
import com.zendarix.serviceplatform.activity.SelectCityActivity;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.CateListBean;
import com.zendarix.serviceplatform.bean.CheckBoxBean;
import com.zendarix.serviceplatform.bean.City;
import com.zendarix.serviceplatform.bean.DockingTypeBean;
import com.zendarix.serviceplatform.bean.PlaceListBean;
import com.zendarix.serviceplatform.bean.RiskTypeBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.UnitBean;
import com.zendarix.serviceplatform.callback.OnConfirmCallback;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddUnitActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the city picker's result from the type
     * picker's; both children signal success with result code 1.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 277;
    public static final int REQUEST_CODE_SELECT_TYPE = 278;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.et_unit_name)
    EditText etUnitName;
    @BindView(R.id.tv_unit_location)
    TextView tvUnitLocation;
    @BindView(R.id.rl_unit_location)
    RelativeLayout rlUnitLocation;
    @BindView(R.id.tv_risk_type)
    TextView tvRiskType;
    @BindView(R.id.rl_risk_type)
    RelativeLayout rlRiskType;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.rl_classify)
    RelativeLayout rlClassify;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.rl_place)
    RelativeLayout rlPlace;
    @BindView(R.id.tv_dockingtype)
    TextView tvDockingtype;
    @BindView(R.id.rl_dockingtype)
    RelativeLayout rlDockingtype;
    @BindView(R.id.tv_detectionperiod)
    TextView tvDetectionperiod;
    @BindView(R.id.rl_detectionperiod)
    RelativeLayout rlDetectionperiod;
    @BindView(R.id.et_unit_code)
    EditText etUnitCode;
    @BindView(R.id.et_unit_dizhi)
    EditText etUnitDizhi;
    @BindView(R.id.et_jingdu)
    EditText etJingdu;
    @BindView(R.id.et_weidu)
    EditText etWeidu;
    @BindView(R.id.rl_thunder_replace)
    RelativeLayout rlThunderReplace;
    @BindView(R.id.et_legalperson)
    EditText etLegalperson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_safeperson)
    EditText etSafeperson;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.tv_report)
    TextView tvReport;
    /**
     * Snapshot of the form, filled only by checkData; report reads these fields, so they are
     * current only after a checkData that returned true.
     */
    private String unitName;
    private String unitLoaction;
    private String riskType;
    private String industryClassify;
    private String unitPlace;
    private String dockingType;
    private String detectionPeriod;
    private String code;
    private String addres;
    private String jingdu;
    private String weidu;
    private String legalPerson;
    private String phone1;
    private String safePerson;
    private String phone2;
    /**
     * Latest server lists behind the pickers; each is replaced whole by the matching response, and
     * the dialogs map a tapped row index back to an entry here.
     */
    List<RiskTypeBean.DataBean> riskTypeList = new ArrayList<>();
    List<CateListBean.DataBean> cateList = new ArrayList<>();
    List<PlaceListBean.DataBean> palceList = new ArrayList<>();

    /**
     * Ids from the city picker in province, city, district order, and the risk type ids checked in
     * the last confirmed dialog; report sends both lists as they stand.
     */
    List<Integer> citys = new ArrayList<>();//所在地
    List<Integer> riskIds = new ArrayList<>();//防雷类别ID
    /**
     * Ids of the current choices. riskId holds the single checked risk type id, or 0 when several
     * were checked, and checkData reads it.
     */
    private int cateId;
    private int placeId;
    private int riskId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_unit;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // Prefills the unit name from the "name" extra; when the extra is absent getStringExtra
        // returns null and the field shows empty.
        Intent intent = getIntent();
        if (intent != null) {
            unitName = intent.getStringExtra("name");
            etUnitName.setText(unitName);
        }

        setEtListener();
    }

    /**
     * Installs a key listener on the credit code field so that only ASCII letters and digits can
     * be typed; text pasted by other means is not filtered by checkData.
     */
    private void setEtListener() {
        // 只允许数字和字母
        etUnitCode.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // DigitsKeyListener accepts a keystroke only if its character is in this array, so
                // spaces and punctuation are dropped as they are typed.
                char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
                return chars;
            }

            @Override
            public int getInputType() {
                // The input type reported to the soft keyboard decides which keyboard layout it
                // offers for this field.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @OnClick({R.id.rl_unit_location, R.id.rl_detectionperiod, R.id.rl_dockingtype, R.id.rl_classify, R.id.rl_place, R.id.rl_risk_type, R.id.title_back, R.id.tv_report})
    public void onViewClicked(View view) {
        // Every picker and the report button are guarded by NoFastClickUtils.isFastClick, so a tap
        // that comes too soon after the previous one is ignored rather than opening a second
        // dialog or sending a second request.
        switch (view.getId()) {
            case R.id.rl_unit_location:
                if (!NoFastClickUtils.isFastClick()) {
                    Intent intent = new Intent(AddUnitActivity.this, SelectCityActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_CITY);
                }
                break;
            case R.id.rl_risk_type:
                if (!NoFastClickUtils.isFastClick()) {
                    // The risk type list is fetched again on each tap. The dialog opens only when
                    // the response code is 1; with any other code nothing happens, and only a
                    // network error shows a toast.
                    OkGo.<String>post("https://api.example/flapi/fxLayer/getLayerList")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Gson gson = new Gson();
                                    RiskTypeBean riskTypeBean = gson.fromJson(response.body(), RiskTypeBean.class);
                                    if (riskTypeBean.getCode() == 1) {
                                        riskTypeList = riskTypeBean.getData();
                                        selectRiskType();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    ToastUtils.showShortToast("获取防雷类别失败");
                                    super.onError(response);

                                }
                            });
                }
                break;
            case R.id.rl_detectionperiod:
                if (!NoFastClickUtils.isFastClick()) {
                    selectDetectionPeriod();
                }
                break;
            case R.id.rl_classify:
                if (!NoFastClickUtils.isFastClick()) {
                    startActivityForResult(new Intent(AddUnitActivity.this, SelectTypeActivity.class), REQUEST_CODE_SELECT_TYPE);
                }

                break;
            case R.id.rl_place:
                if (!NoFastClickUtils.isFastClick()) {
                    selectPlace();
                }
                break;
            case R.id.rl_dockingtype:
                if (!NoFastClickUtils.isFastClick()) {
                    selectDockingType();
                }
                break;
            case R.id.title_back:
                finish();

                break;
            case R.id.tv_report:
                if (!NoFastClickUtils.isFastClick()) {

                    // Validation must pass before the confirm dialog appears, because report
                    // relies on the fields that checkData has just refreshed.
                    if (checkData()) {
                        DialogUtils.showOutDialog(AddUnitActivity.this, "", "确认添加此单位", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                report();
                            }
                        });

                    }
                }
                break;
        }

    }

    /**
     * Fetches the detection period options as plain strings and shows them in a bottom dialog; the
     * tapped string becomes the label text, which checkData later reads back as detectionPeriod.
     */
    private void selectDetectionPeriod() {
        OkGo.<String>post("https://api.example/flapi/fxLayer/getDockingPeriod")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        DockingTypeBean dockingTypeBean = gson.fromJson(response.body(), DockingTypeBean.class);
                        // The dialog appears only when the code is 1; other codes and network
                        // errors fail silently.
                        if (dockingTypeBean.getCode() == 1) {
                            List<String> dataBeans = dockingTypeBean.getData();
                            DialogUtils.showBottomSelectDialog(AddUnitActivity.this, dataBeans, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    tvDetectionperiod.setText(dataBeans.get(i));
                                    tvDetectionperiod.setTextColor(getResources().getColor(R.color.weather_color));

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Same flow as selectDetectionPeriod, but against the docking type list, and the choice goes
     * to tvDockingtype.
     */
    private void selectDockingType() {
        OkGo.<String>post("https://api.example/flapi/fxLayer/getDockingType")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        DockingTypeBean dockingTypeBean = gson.fromJson(response.body(), DockingTypeBean.class);
                        if (dockingTypeBean.getCode() == 1) {
                            List<String> dataBeans = dockingTypeBean.getData();
                            DialogUtils.showBottomSelectDialog(AddUnitActivity.this, dataBeans, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    tvDockingtype.setText(dataBeans.get(i));
                                    tvDockingtype.setTextColor(getResources().getColor(R.color.weather_color));

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 校验信息
     */
    private boolean checkData() {
        // Every value is trimmed, so input made only of spaces counts as empty in the checks
        // below.
        unitName = etUnitName.getText().toString().trim();
        unitLoaction = tvUnitLocation.getText().toString().trim();
        riskType = tvRiskType.getText().toString().trim();
        industryClassify = tvClassify.getText().toString().trim();
        unitPlace = tvPlace.getText().toString().trim();
        dockingType = tvDockingtype.getText().toString().trim();
        detectionPeriod = tvDetectionperiod.getText().toString().trim();
        code = etUnitCode.getText().toString().trim();
        addres = etUnitDizhi.getText().toString().trim();
        jingdu = etJingdu.getText().toString().trim();
        weidu = etWeidu.getText().toString().trim();
        legalPerson = etLegalperson.getText().toString().trim();
        phone1 = etPhone.getText().toString().trim();
        safePerson = etSafeperson.getText().toString().trim();
        phone2 = etPhone2.getText().toString().trim();


        // Checks run in form order and stop at the first failure with its own toast. Name,
        // location, risk type, the conditional classification, address and both coordinates are
        // required; credit code, contacts, phones, place, docking type and detection period may be
        // empty.
        if (TextUtils.isEmpty(unitName)) {
            ToastUtils.showShortToast("请填写单位名称");

            return false;
        }
        if (TextUtils.isEmpty(unitLoaction)) {
            ToastUtils.showShortToast("请选择单位所在地");

            return false;
        }
        if (TextUtils.isEmpty(riskType)) {
            ToastUtils.showShortToast("请添加防雷类别");

            return false;
        }
        if (!TextUtils.isEmpty(riskType)) {
            // The classification is required unless the only checked risk type has id 3.
            if (TextUtils.isEmpty(industryClassify) && riskId != 3) {
                ToastUtils.showShortToast("请添加场所类别");

                return false;
            }
        }

        if (TextUtils.isEmpty(addres)) {
            ToastUtils.showShortToast("请填写地址");

            return false;
        }
        if (TextUtils.isEmpty(jingdu)) {
            ToastUtils.showShortToast("请填写经纬度");

            return false;
        }
        if (TextUtils.isEmpty(weidu)) {
            ToastUtils.showShortToast("请填写经纬度");

            return false;
        }
        // Both coordinates must be unsigned decimals with at most six fraction digits. Longitude
        // "116.39" and latitude "39.9" pass, while "-73.9" fails because neither pattern allows a
        // sign.
        if (!isLONG(jingdu) || !isLA(weidu)) {
            ToastUtils.showShortToast("请填写正确的经纬度");

            return false;
        }


        return true;
    }

    /**
     * 上报单位信息
     */
    private void report() {
        // Optional ids and strings are set only when their label is non-empty and are otherwise
        // left unset. Clearing tvPlace after a new industry type is chosen therefore keeps an old
        // placeId from being sent.
        UnitBean unitBean = new UnitBean();
        unitBean.setCompany(unitName);//单位名称
        // riskIds comes from the last confirmed risk dialog and is not checked here against the
        // label text.
        unitBean.setLayerIds(riskIds);//防雷类别
        if (!TextUtils.isEmpty(industryClassify)) {
            unitBean.setHyId(cateId);//场所类别
        }
        if (!TextUtils.isEmpty(unitPlace)) {
            unitBean.setPlaceId(placeId);//场所场地
        }
        if (!TextUtils.isEmpty(dockingType)) {
            unitBean.setCLx(dockingType);//对接类型
        }
        if (!TextUtils.isEmpty(detectionPeriod)) {
            unitBean.setCJczq(detectionPeriod);//检测周期
        }
        unitBean.setCSfqy(1);
        unitBean.setCreditId(code);//信用代码
        unitBean.setAddr(addres);//地址
        unitBean.setCitys(citys);//所在地

        // Longitude first, then latitude, joined by a comma with no space: "116.39" and "39.9"
        // become "116.39,39.9".
        unitBean.setCoordinate(jingdu + "," + weidu);//经纬度
        unitBean.setLegal(legalPerson);//法人
        unitBean.setLegalTel(phone1);//法人电话
        unitBean.setCharge(safePerson);//安全负责人
        unitBean.setChargeTel(phone2);//安全负责人电话
        // serializeNulls writes unset fields as explicit JSON nulls instead of leaving them out,
        // so the server receives every UnitBean field.
        Gson gsons = new GsonBuilder().serializeNulls().create();
        String jsons = gsons.toJson(unitBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsons);

        Log.e("aaa", body.toString());
        // The session token and user type from DataCenter go in as headers, and the JSON body is
        // sent as the raw request body rather than as form parameters.
        OkGo.<String>post("https://api.example/flapi/subject/addSubject")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        SuccessBean successBean = gson.fromJson(response.body(), SuccessBean.class);
                        // Code 1 means the unit was created. Its id is returned with result code
                        // 1, the same success code this screen expects from its own child pickers,
                        // and the screen closes.
                        if (successBean.getCode() == 1) {
                            ToastUtils.showShortToast("上报成功");
                            Intent intent = new Intent();
                            intent.putExtra("id", successBean.getData());
                            setResult(1, intent);
                            finish();
                        } else if (successBean.getCode() == 3) {
                            LoginOut.loginOut(AddUnitActivity.this);
                        } else {
                            ToastUtils.showShortToast(successBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShortToast("上报失败");
                        super.onError(response);

                    }
                });
    }

    /**
     * Offers cateList names in a bottom dialog. A choice stores the category id, clears the place
     * label and reloads places for that category, as the type picker's result does.
     */
    private void selectClassify() {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < cateList.size(); i++) {
            list.add(cateList.get(i).getName());
        }
        DialogUtils.showBottomSelectDialog(AddUnitActivity.this, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvClassify.setText(list.get(i));
                tvClassify.setTextColor(getResources().getColor(R.color.weather_color));
                cateId = cateList.get(i).getId();
                tvPlace.setText("");
                getPlaceList(cateList.get(i).getId());
            }
        });
    }

    /**
     * Builds the dialog rows from palceList as it stands, so an empty list gives an empty dialog;
     * the place row is normally hidden in that case by getPlaceList.
     */
    private void selectPlace() {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < palceList.size(); i++) {
            list.add(palceList.get(i).getName());
        }
        DialogUtils.showBottomSelectDialog(AddUnitActivity.this, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index maps back into palceList, which is only valid if the list has not
                // been replaced while the dialog was open.
                tvPlace.setText(palceList.get(i).getName());
                tvPlace.setTextColor(getResources().getColor(R.color.weather_color));
                placeId = palceList.get(i).getId();
            }
        });
    }

    /**
     * Turns each risk type into a CheckBoxBean carrying its name and id, so the confirm callback
     * can read back both the label and the id to send.
     */
    private void selectRiskType() {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < riskTypeList.size(); i++) {
            list.add(riskTypeList.get(i).getCatename());
        }
        List<CheckBoxBean> list1 = new ArrayList<>();
        for (int i = 0; i < riskTypeList.size(); i++) {
            CheckBoxBean checkBoxBean = new CheckBoxBean();
            checkBoxBean.setName(riskTypeList.get(i).getCatename());
            checkBoxBean.setId(riskTypeList.get(i).getId());
            list1.add(checkBoxBean);
        }

        DialogUtils.showCheckBoxBottomSelectDialog(AddUnitActivity.this, list1, new OnConfirmCallback() {
            @Override
            public void onClick(List<CheckBoxBean> checkBoxBeanList) {
                List<Integer> ids = new ArrayList<>();
                StringBuilder names = new StringBuilder();
                // Walks the confirmed rows in dialog order, collecting the names of checked rows
                // with a newline after each, and their ids.
                for (int i = 0; i < checkBoxBeanList.size(); i++) {
                    if (checkBoxBeanList.get(i).isCheck()) {
                        names.append(checkBoxBeanList.get(i).getName() + "\n");
                        ids.add(checkBoxBeanList.get(i).getId());
                    }
                }
                String string = names.toString();
                // An empty result, meaning nothing was checked, changes nothing: the label,
                // riskIds and riskId keep the previous choice. Otherwise the trailing newline is
                // cut, so checking names A and B with ids 2 and 5 gives label "A\nB", riskIds [2,
                // 5] and riskId 0.
                if (string.length() > 0) {
                    string = string.substring(0, string.length() - 1);
                    tvRiskType.setText(string);
                    riskIds = ids;
                    // A single checked type is what the classification exemption in checkData
                    // looks at.
                    riskId = ids.size() == 1 ? ids.get(0) : 0;
                }
            }
        });
    }


    /**
     * 验证经度范围是否正确
     * 0-180
     */
    private boolean isLONG(String jing) {
        // Pattern.matches needs the whole string to match. Accepted: 1 to 179 with up to 6
        // decimals, "180", or "0" with optional decimals. So "116.4", "116" and "0" pass, while
        // "180.0" fails.
        String regex = "^(([1-9]\\d?)|(1[0-7]\\d))(\\.\\d{1,6})?|180|0(\\.\\d{1,6})?$";
        return Pattern.matches(regex, jing);
    }

    /**
     * 验证纬度的范围
     * 0-90
     */
    private boolean isLA(String la) {
        // Accepted: 1 to 89 with up to 6 decimals, "90", or "0" with optional decimals. So
        // "38.04", "38", "9.5" and "90" pass.
        String regex = "^(([1-9])|([1-8]\\d))(\\.\\d{1,6})?|90|0(\\.\\d{1,6})?$";
        return Pattern.matches(regex, la);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read extras from data without a null check, so they depend on the children
        // always sending an intent with result code 1.
        if (requestCode == REQUEST_CODE_SELECT_CITY && resultCode == 1) {
            City prov = (City) data.getSerializableExtra("prov");
            City city = (City) data.getSerializableExtra("city");
            City district = (City) data.getSerializableExtra("district");
            // Builds the label from the parts present, each followed by two spaces, then trims.
            // Province "P" with id 11 and city "C" with id 1101 but no district give "P  C" and
            // citys [11, 1101].
            StringBuilder sAddress = new StringBuilder();
            List<Integer> integers = new ArrayList<>();
            if (prov != null) {
                sAddress.append(prov.getName() + "  ");
                integers.add(prov.getId());
            }
            if (city != null) {
                sAddress.append(city.getName() + "  ");
                integers.add(city.getId());
            }
            if (district != null) {
                sAddress.append(district.getName());
                integers.add(district.getId());
            }
            citys = integers;
            // The label and its colour change only when at least one part arrived; citys has
            // already been replaced either way.
            if (!TextUtils.isEmpty(sAddress.toString().trim())) {
                tvUnitLocation.setText(sAddress.toString().trim());
                tvUnitLocation.setTextColor(getResources().getColor(R.color.weather_color));
            }
        } else if (requestCode == REQUEST_CODE_SELECT_TYPE && resultCode == 1) {
            // The type picker sends the category name under "cate" and its id under "hyid"; a
            // missing id reads as 0.
            String cate = data.getStringExtra("cate");
            cateId = data.getIntExtra("hyid", 0);
            tvClassify.setText(cate);
            tvClassify.setTextColor(getResources().getColor(R.color.weather_color));
            // The place label is cleared before reloading because the previous place belonged to
            // the old category; report then skips placeId until a new place is chosen.
            tvPlace.setText("");
            getPlaceList(cateId);
        }
    }


    /**
     * 获取二级类别
     */
    public void getCateList(int id) {
        // Loads the second-level categories for a risk layer id into cateList and shows the
        // classify row only when at least one came back.
        OkGo.<String>post("https://api.example/flapi/fxCate/getCateList")
                .params("layerId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CateListBean cateListBean = gson.fromJson(response.body(), CateListBean.class);
                        if (cateListBean.getCode() == 1) {
                            cateList = cateListBean.getData();
                            // A null or empty list hides the row, and so do a non-1 code and a
                            // network error. In those last two cases cateList keeps its previous
                            // contents.
                            if (cateList == null || cateList.size() == 0) {
                                rlClassify.setVisibility(View.GONE);
                            } else {
                                rlClassify.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rlClassify.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        rlClassify.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 获取场所
     */
    public void getPlaceList(int id) {
        // Loads the places for a category id into palceList. The place row is shown only when that
        // list has entries, so the place picker is reachable only after a category has returned
        // some places.
        OkGo.<String>post("https://api.example/flapi/fxPlace/getPlaceList")
                .params("cateId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        PlaceListBean placeListBean = gson.fromJson(response.body(), PlaceListBean.class);
                        if (placeListBean.getCode() == 1) {
                            palceList = placeListBean.getData();
                            if (palceList == null || palceList.size() == 0) {
                                rlPlace.setVisibility(View.GONE);
                            } else {
                                rlPlace.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With a non-1 code or a network error the row is hidden but palceList
                            // still holds the previous category's places.
                            rlPlace.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        rlPlace.setVisibility(View.GONE);
                    }
                });
    }
}
