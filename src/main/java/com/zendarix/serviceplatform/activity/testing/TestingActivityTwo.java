/*
 * An Android screen for filling in and submitting one testing report. The report holds a unit
 * name, testing places, checkers, approvers, a code, a date range, remarks and photos, and it is
 * posted as JSON. initView reads the login data, wires the listeners, builds the grids and fetches
 * the server's checker list. Each listener sets a flag, and setReportEnable enables the report
 * button only when all six flags are true. The unit name is looked up on the server when the field
 * loses focus. A match fills updateBean and sets isCompany; no match offers AddUnitActivity, whose
 * result is fetched by getCompany. Photos are uploaded as soon as they are picked, and report()
 * copies all the state into updateBean and posts it.
 */
package com.zendarix.serviceplatform.activity.testing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.TestedDetailActivity;
import com.zendarix.serviceplatform.adapter.InformantAdaprter;
import com.zendarix.serviceplatform.adapter.PlaceAdapter;
import com.zendarix.serviceplatform.adapter.ProfessionalsAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.AffecteBean;
import com.zendarix.serviceplatform.bean.CheckBean;
import com.zendarix.serviceplatform.bean.CheckersBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.bean.SuccessBean;
import com.zendarix.serviceplatform.bean.TestingLoginBean;
import com.zendarix.serviceplatform.bean.TestingUnitBean;
import com.zendarix.serviceplatform.bean.UnitDetailBean;
import com.zendarix.serviceplatform.bean.UpLoadBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.callback.OnitemClickCallback;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.DateUtils;
import com.zendarix.serviceplatform.utils.DialogUtils;
import com.zendarix.serviceplatform.utils.KeyboardStateObserver;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.Utils;
import com.zendarix.serviceplatform.utils.photoadd.GridViewAdapter;
import com.zendarix.serviceplatform.utils.photoadd.PictureSelectorConfig;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;
import com.zendarix.serviceplatform.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Form state lives in fields that are changed by view listeners and by request callbacks. Nothing
 * is recomputed centrally, so each flag is only as current as the last listener that set it.
 */
public class TestingActivityTwo extends BaseActivity {
	@BindView(R.id.title_back)
	ImageView titleBack;
	@BindView(R.id.gv_photo)
	MyGridView gvPhoto;
	@BindView(R.id.place_recycle)
	RecyclerView placeRecycle;
	@BindView(R.id.testing_recycle)
	RecyclerView testingRecycle;
	@BindView(R.id.testing_recycle1)
	RecyclerView testingRecycle1;
	@BindView(R.id.approver_recycle)
	RecyclerView approverRecycle;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.et_remarks)
	EditText etRemarks;
	@BindView(R.id.tv_etnum)
	TextView tvEtnum;
	@BindView(R.id.tv_report)
	TextView tvReport;
	@BindView(R.id.et_unit)
	EditText etUnit;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.iv_remove_code)
	ImageView ivRemoveCode;
	@BindView(R.id.iv_select)
	ImageView ivSelect;
	@BindView(R.id.ll_selcet)
	LinearLayout llSelcet;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_date_start)
	TextView tvDateStart;
	@BindView(R.id.iv_select_date)
	ImageView ivSelectDate;
	@BindView(R.id.tv_date_end)
	TextView tvDateEnd;
	private Context mContext;
	private GridViewAdapter mGridViewAddImgAdapter;
	private static final int REQUEST_CODE_SELECT_CITY = 17;
	/**
	 * Mirrors whether etRemarks has focus. The keyboard listener reads it to decide whether to
	 * scroll to the remarks field.
	 */
	private boolean focus = false;
	/**
	 * Each PhotoBean keeps the local file path and the value the upload endpoint returned
	 * (houtai). Only houtai is sent by report(). The grid caps the list at 30.
	 */
	private ArrayList<PhotoBean> mPicList = new ArrayList<>();//选中的图片数据源
	private TimePickerView pvTime;
	/**
	 * The six conditions that setReportEnable AND-s together. Each one is written only by the
	 * listener for its own input, plus photoAdded by the upload callbacks.
	 */
	private boolean unitFilled, placeFilled, codeFilled, professionalSelected, approverSelected, photoAdded;
	/**
	 * False while the picker is choosing the start date and true while it is choosing the end
	 * date. The picker callbacks flip it, and cancel resets it.
	 */
	private boolean stardate = false;
	/**
	 * The chosen start date. The second picker uses it both as the preselected date and as the
	 * lower bound, so the end date cannot be earlier than the start.
	 */
	Date date1;
	PlaceAdapter palceAdapter;
	InformantAdaprter professionalsAdapter, approverAdapter;
	/**
	 * These three lists are edited in place by their adapters. Their entries may be empty strings,
	 * which is why every listener scans them for a non-empty value.
	 */
	List<String> approverList = new ArrayList<>();
	List<String> placeList = new ArrayList<>();
	List<String> professionalList = new ArrayList<>();
	/**
	 * When ticked, the logged-in charge name counts as an approver and is sent in report().
	 */
	private boolean chargeChecked = false;
	/**
	 * A single request object reused for the whole screen. The unit fields come from checkCompany
	 * or getCompany, and everything else is written by report() just before posting.
	 */
	private TestingUnitBean.DataBean updateBean = new TestingUnitBean.DataBean();
	ProfessionalsAdapter professionalsAdapter1;
	/**
	 * professionalTicked tracks the server list and professionalTyped tracks the free-text list.
	 * professionalSelected is their OR.
	 */
	boolean professionalTicked = false;
	boolean professionalTyped = false;
	/**
	 * The checker list loaded from the server. ProfessionalsAdapter toggles each entry's select
	 * flag.
	 */
	List<AffecteBean> professionalList1 = new ArrayList<>();
	TestingLoginBean testingLoginBean;

	/**
	 * 时间选择器
	 */
	Calendar selectedDate;
	Calendar startDate;
	Calendar endDate;
	private int companyId;
	/**
	 * True only after the server has confirmed the typed unit name. Any edit of the field resets
	 * it, and the report click requires it.
	 */
	private boolean isCompany = false;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_testing_two;
	}

	@Override
	protected int setMainView() {
		return 0;
	}

	/**
	 * The call order matters here. requestData's callback notifies professionalsAdapter1, which
	 * initRecycleView creates, so the grids must be built first.
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		companyId = getIntent().getIntExtra("companyId", 0);
		Date date = new Date();
		// Both labels start at today until the user picks a range.
		tvDateStart.setText(getTime(date));
		tvDateEnd.setText(getTime(date));
		// Parses the stored login JSON. The charge name and company shown here are reused by
		// report() for the charge, tid and testing fields.
		testingLoginBean = new Gson().fromJson(DataCenter.getInstance().getLogin2(), TestingLoginBean.class);
		tvName.setText(testingLoginBean.getData().getCharge());
		//监听
		setEtListener();
		//初始化GridView
		initGridView();
		//初始化RecyclerView
		initRecycleView();
		requestData();
	}

	/**
	 * Fetches the checkers and appends each one as an AffecteBean with a name and id. Code 1 fills
	 * the list, code 3 logs the user out, and any other code toasts the server message. It only
	 * appends and never clears, and it is called once from initView.
	 */
	private void requestData() {
		OkGo.<String>post("https://platform.example/flapi/checkSubject/getCheckers").headers("token", DataCenter.getInstance().getToken()).headers("userType", DataCenter.getInstance().getUserType() + "").execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				CheckersBean bean = new Gson().fromJson(response.body(), CheckersBean.class);
				if (bean.getCode() == 1) {
					for (int i = 0; i < bean.getData().size(); i++) {
						AffecteBean affecteBean = new AffecteBean();
						affecteBean.setName(bean.getData().get(i).getName());
						affecteBean.setId(bean.getData().get(i).getId());
						professionalList1.add(affecteBean);
					}
					professionalsAdapter1.notifyDataSetChanged();
				} else if (bean.getCode() == 3) {
					LoginOut.loginOut(TestingActivityTwo.this);
				} else {
					ToastUtils.showShortToast(bean.getMessage());
				}
			}
		});
	}

	/**
	 * A single click handler for the back button, the code-clear icon, the report button, the
	 * charge checkbox and the date icon.
	 */
	@OnClick({R.id.title_back, R.id.iv_remove_code, R.id.tv_report, R.id.ll_selcet, R.id.iv_select_date})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.iv_remove_code:
				etCode.setText("");
				break;
			case R.id.tv_report:
				// The enabled button alone does not allow a report. It also needs at least two
				// uploaded photos and a server-confirmed unit. For example, with one photo only
				// the toast is shown, and a confirmation dialog comes before report() runs.
				if (mPicList == null || mPicList.size() >= 2) {
					if (isCompany == true) {
						DialogUtils.showOutDialog(this, "", "上报检测结果", null, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								report();
							}
						});
					} else {
						ToastUtils.showShortToast("请填写正确的单位名称");
					}
				} else {
					ToastUtils.showShortToast("至少上传两张照片");
				}
				break;
			case R.id.ll_selcet:
				// The ll_selcet box toggles chargeChecked. While it is on, the approver requirement counts
				// as met. Once it is off, approverSelected is true again only if some approverList
				// entry is non-empty.
				if (chargeChecked) {
					chargeChecked = false;
					ivSelect.setImageResource(R.mipmap.check_nor);
					boolean anyFilled = false;
					if (approverList.size() != 0) {
						for (int i = 0; i < approverList.size(); i++) {
							if (!TextUtils.isEmpty(approverList.get(i))) {
								anyFilled = true;
							}
						}
					} else {
						anyFilled = false;
					}
					approverSelected = anyFilled;
					setReportEnable();
				} else {
					chargeChecked = true;
					ivSelect.setImageResource(R.mipmap.check);
					approverSelected = true;
					setReportEnable();
				}
				break;
			// The picker is rebuilt on each open so that its range matches the current stage.
			case R.id.iv_select_date:
				//时间选择器
				initTimePicker();
				pvTime.show();
				break;
		}
	}

	/**
	 * Sends the unit field text as typed, without trimming, as the name to look up. Code 1 copies
	 * company, id, category and layer into updateBean and marks it confirmed. Code 3 logs out. Any
	 * other code clears isCompany and offers to add the unit.
	 */
	private void checkCompany() {
		String s = etUnit.getText().toString();
		OkGo.<String>post("https://platform.example/flapi/subject/getSubjectByName").headers("token", DataCenter.getInstance().getToken()).headers("userType", DataCenter.getInstance().getUserType() + "").params("name", s).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				CheckBean checkBean = new Gson().fromJson(response.body(), CheckBean.class);
				if (checkBean.getCode() == 1) {
					updateBean.setCompany(checkBean.getData().getCompany());
					updateBean.setCompanyId(checkBean.getData().getCompanyId());
					updateBean.setCate(checkBean.getData().getCate());
					updateBean.setLayer(checkBean.getData().getLayer());
					updateBean.setStatus(true);
					isCompany = true;
				} else if (checkBean.getCode() == 3) {
					LoginOut.loginOut(TestingActivityTwo.this);
				} else {
					isCompany = false;
					DialogUtils.showAdd(TestingActivityTwo.this, "", "未在当前数据库中找到此单位，需要添加此单位吗", null, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//添加
							Intent intent = new Intent(TestingActivityTwo.this, AddUnitActivity.class);
							intent.putExtra("name", etUnit.getText().toString());
							// The new unit's id comes back through onActivityResult with request
							// 1234 and result code 1.
							startActivityForResult(intent, 1234);
						}
					});
				}
			}

			@Override
			public void onError(Response<String> response) {
				// A failed request leaves the unit unconfirmed, so the report click is refused.
				isCompany = false;
				super.onError(response);
			}
		});
	}

	/**
	 * Copies every piece of screen state into updateBean, serializes it and posts it. Places are
	 * copied only when the list is non-empty. Otherwise the field keeps whatever it held before.
	 */
	private void report() {
		if (placeList.size() != 0) {
			List<String> checkplaces = new ArrayList<>();
			for (int i = 0; i < placeList.size(); i++) {
				checkplaces.add(placeList.get(i));
			}
			updateBean.setCheckplaces(checkplaces);
		}
		if (professionalList1.size() != 0) {
			// Only the server checkers whose select flag is set are sent, each as an id-and-name
			// pair.
			List<TestingUnitBean.DataBean.CheckpeosBean> checkpeosBeans = new ArrayList<>();
			for (int i = 0; i < professionalList1.size(); i++) {
				if (professionalList1.get(i).isSelect()) {
					TestingUnitBean.DataBean.CheckpeosBean checkpeosBean = new TestingUnitBean.DataBean.CheckpeosBean();
					checkpeosBean.setId(professionalList1.get(i).getId());
					checkpeosBean.setName(professionalList1.get(i).getName());
					checkpeosBeans.add(checkpeosBean);
				}
				updateBean.setCheckpeos(checkpeosBeans);
			}
		}
		updateBean.setNum(etCode.getText().toString());
		Date date = new Date();
		// getTime keeps only the day, so addtime is today's date with the time of day dropped
		// before DateUtils converts it.
		updateBean.setAddtime(DateUtils.getStringToDate(getTime(date)));
		updateBean.setStartDate(DateUtils.getStringToDate(tvDateStart.getText().toString()));
		updateBean.setEndDate(DateUtils.getStringToDate(tvDateEnd.getText().toString()));
		updateBean.setNote(etRemarks.getText().toString());
		// The charge name from the login data is sent only when the charge box is ticked; otherwise
		// an empty string is sent.
		if (chargeChecked) {
			updateBean.setCharge(testingLoginBean.getData().getCharge());
		} else {
			updateBean.setCharge("");
		}
		if (professionalList.size() != 0) {
			List<String> checkpeos = new ArrayList<>();
			for (int i = 0; i < professionalList.size(); i++) {
				checkpeos.add(professionalList.get(i));
			}
			updateBean.setCheckpeo(checkpeos);
		} else {
			List<String> checkpeos = new ArrayList<>();
			updateBean.setCheckpeo(checkpeos);
		}
		if (approverList.size() != 0) {
			List<String> approvers = new ArrayList<>();
			for (int i = 0; i < approverList.size(); i++) {
				approvers.add(approverList.get(i));
			}
			updateBean.setApprovers(approvers);
		} else {
			List<String> approvers = new ArrayList<>();
			updateBean.setApprovers(approvers);
		}
		// Sends the server-side values from the uploads, not the local paths. An empty photo list
		// sends null.
		if (mPicList.size() != 0) {
			List<String> pics = new ArrayList<>();
			for (int i = 0; i < mPicList.size(); i++) {
				pics.add(mPicList.get(i).getHoutai());
			}
			updateBean.setPics(pics);
		} else {
			updateBean.setPics(null);
		}
		// The testing company's id and name come from the login data, not from the unit the user
		// typed.
		updateBean.setTid(testingLoginBean.getData().getCompanyId());
		updateBean.setTesting(testingLoginBean.getData().getCompany());
		// serializeNulls makes every unset field appear in the JSON as an explicit null instead of
		// being omitted.
		String json = new GsonBuilder().serializeNulls().create().toJson(updateBean);
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
		OkGo.<String>post("https://platform.example/flapi/checkSubject/updateRcode").headers("token", DataCenter.getInstance().getToken()).headers("userType", DataCenter.getInstance().getUserType() + "").upRequestBody(requestBody).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				SuccessBean successBean = new Gson().fromJson(response.body(), SuccessBean.class);
				// On success the id returned by the server opens the detail screen, and this
				// screen finishes so that Back does not return to a submitted form.
				if (successBean.getCode() == 1) {
					ToastUtils.showShortToast("检测成功");
					Intent intent = new Intent(TestingActivityTwo.this, TestedDetailActivity.class);
					intent.putExtra("id", successBean.getData());
					startActivity(intent);
					finish();
				} else if (successBean.getCode() == 3) {
					LoginOut.loginOut(TestingActivityTwo.this);
				} else {
					ToastUtils.showShortToast(successBean.getMessage());
				}
			}
		});
	}

	/**
	 * Sets up four three-column grids. Each listener rescans its whole list after any click and
	 * updates its flag, then refreshes the button.
	 */
	private void initRecycleView() {
		approverAdapter = new InformantAdaprter(this, approverList);
		approverRecycle.setLayoutManager(new GridLayoutManager(this, 3));
		approverRecycle.setAdapter(approverAdapter);
		approverAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onClick(int position) {
				//接受单位人员
				boolean anyFilled = false;
				if (approverList.size() != 0) {
					for (int i = 0; i < approverList.size(); i++) {
						if (!TextUtils.isEmpty(approverList.get(i))) {
							anyFilled = true;
						}
					}
				} else {
					approverSelected = chargeChecked;
					anyFilled = false;
				}
				// Either a non-empty approver name or the ticked charge box satisfies the approver
				// requirement, so both are OR-ed here.
				approverSelected = anyFilled | chargeChecked;
				setReportEnable();
			}
		});
		// The place requirement is met as soon as any place entry holds text. For example, ["",
		// "Lab"] counts as filled, while [""] does not.
		palceAdapter = new PlaceAdapter(this, placeList);
		placeRecycle.setLayoutManager(new GridLayoutManager(this, 3));
		placeRecycle.setAdapter(palceAdapter);
		palceAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onClick(int position) {
				//检测地点
				boolean anyFilled = false;
				if (placeList.size() != 0) {
					for (int i = 0; i < placeList.size(); i++) {
						if (!TextUtils.isEmpty(placeList.get(i))) {
							anyFilled = true;
						}
					}
				} else {
					anyFilled = false;
				}
				placeFilled = anyFilled;
				setReportEnable();
			}
		});
		// The free-text checker names. This listener sets professionalTyped.
		testingRecycle.setLayoutManager(new GridLayoutManager(this, 3));
		professionalsAdapter = new InformantAdaprter(this, professionalList);
		testingRecycle.setAdapter(professionalsAdapter);
		professionalsAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onClick(int position) {
				//检测人员
				boolean anyFilled = false;
				if (professionalList.size() != 0) {
					for (int i = 0; i < professionalList.size(); i++) {
						if (!TextUtils.isEmpty(professionalList.get(i))) {
							anyFilled = true;
						}
					}
				}
				professionalTyped = anyFilled;
				// Either of two sources counts as a checker: free-text names in professionalList
				// (professionalTyped) or entries ticked in the server list (professionalTicked).
				professionalSelected = professionalTyped || professionalTicked;
				setReportEnable();
			}
		});
		// The server-loaded checkers, shown as selectable items. This listener sets
		// professionalTicked from their select flags.
		testingRecycle1.setLayoutManager(new GridLayoutManager(this, 3));
		professionalsAdapter1 = new ProfessionalsAdapter(this, professionalList1);
		testingRecycle1.setAdapter(professionalsAdapter1);
		professionalsAdapter1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onClick(int position) {
				boolean anyTicked = false;
				if (professionalList1.size() > 0) {
					for (int i = 0; i < professionalList1.size(); i++) {
						if (professionalList1.get(i).isSelect() == true) {
							anyTicked = true;
						}
					}
				}
				professionalTicked = anyTicked;
				// Mirrors the professionalTyped/professionalTicked combination in the free-text listener, so either list
				// alone enables reporting.
				professionalSelected = professionalTicked || professionalTyped;
				setReportEnable();
			}
		});
	}

	/**
	 * The photo grid holds at most 30 images. The first listener recomputes photoAdded from the
	 * list size after the adapter reports a click, so removing the last photo disables reporting.
	 */
	private void initGridView() {
		mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
		mGridViewAddImgAdapter.setCount(30);
		gvPhoto.setAdapter(mGridViewAddImgAdapter);
		mGridViewAddImgAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onClick(int position) {
				if (mPicList.size() > 0) {
					photoAdded = true;
				} else {
					photoAdded = false;
				}
				setReportEnable();
			}
		});
		mGridViewAddImgAdapter.setOnitemClickCallback(new OnitemClickCallback() {
			@Override
			public void onClick(int position, int count) {
				// The last cell adds a photo unless 30 are already held, in which case it is
				// treated as an image and opened. For example, with 3 photos and a count of 4,
				// position 3 starts adding.
				if (position == count - 1) {
					if (mPicList.size() == 30) {
						//最后一个条目
						viewPluImg(position);
					} else {
						addPhoto();
					}
				} else {
					viewPluImg(position);
				}
			}
		});
	}

	//点击图片查看大图
	private void viewPluImg(int position) {
		Intent intent = new Intent(mContext, PlusImageActivity.class);
		intent.putExtra("img_list", mPicList);
		intent.putExtra("position", position);
		startActivityForResult(intent, 10);
	}

	/**
	 * Offers two choices. Index 0 opens the gallery and index 1 opens the camera.
	 */
	private void addPhoto() {
		List<String> strings = new ArrayList<>();
		strings.add("相册");
		strings.add("拍照");
		DialogUtils.showBottomSelectDialog(this, strings, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					// The gallery is limited to the free slots. For example, with 28 photos held,
					// at most 2 more can be picked.
					selectPic(30 - mPicList.size());
				} else if (position == 1) {
					PictureSelectorConfig.takePicture(TestingActivityTwo.this);
				}
			}
		});
	}


	private void selectPic(int maxTotal) {
		PictureSelectorConfig.initMultiConfig(this, maxTotal);
	}

	/**
	 * Filters emoji from the three text fields and wires the focus, keyboard and text listeners.
	 * These keep the flags and the helper views in step with the input.
	 */
	private void setEtListener() {
		Utils.setEditTextEmojiFilter(etRemarks);
		Utils.setEditTextEmojiFilter(etCode);
		Utils.setEditTextEmojiFilter(etUnit);
		etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				focus = hasFocus;
			}
		});
		KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
			@Override
			public void onKeyboardShow() {
				if (focus) {
					// Posting defers the scroll to a later pass of the main loop instead of
					// running it inside the keyboard callback.
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							scrollView.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
							etRemarks.requestFocus();//设置光标
						}
					});
				}
			}

			@Override
			public void onKeyboardHide() {

			}
		});
		etRemarks.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String contents = etRemarks.getText().toString().trim();
				int length = contents.length();
				// Shows the trimmed length against 200. This only displays the count and does not
				// cut the text.
				tvEtnum.setText(length + "/200");
			}
		});
		etCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Text made only of spaces counts as empty. In that case codeFilled stays false
				// and the clear icon is hidden.
				String contents = etCode.getText().toString().trim();
				int length = contents.length();
				if (length > 0) {
					codeFilled = true;
					ivRemoveCode.setVisibility(View.VISIBLE);
				} else {
					codeFilled = false;
					ivRemoveCode.setVisibility(View.GONE);
				}
				setReportEnable();
			}
		});
		etUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Losing focus is the trigger that starts the server lookup of the unit name.
				if (!hasFocus) {
					//失去焦点
					checkCompany();
				}
			}
		});
		etUnit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Clearing focus on the keyboard action fires the focus listener, which starts the
				// lookup. Returning false leaves the default action handling in place.
				etUnit.clearFocus();
				return false;
			}
		});
		etUnit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An edited name is no longer the confirmed unit until it is looked up again.
				isCompany = false;
				String contents = etUnit.getText().toString().trim();
				int length = contents.length();
				if (length > 0) {
					unitFilled = true;
				} else {
					unitFilled = false;
				}
				setReportEnable();
			}
		});
	}

	/**
	 * The button state reflects only the six flags. The photo count and the unit confirmation are
	 * checked again when it is clicked.
	 */
	private void setReportEnable() {
		boolean canBeClick = unitFilled && placeFilled && codeFilled && professionalSelected && approverSelected && photoAdded;
		if (canBeClick) {
			tvReport.setEnabled(true);
		} else {
			tvReport.setEnabled(false);
		}
	}

	private void initTimePicker() {//Dialog 模式下，在底部弹出

		// In the start stage the picker shows today within fixed wide bounds. In the end stage
		// both the preselected date and the lower bound are date1.
		if (stardate == false) {
			ToastUtils.showLongToast("请选择开始日期");
			selectedDate = Calendar.getInstance();
			startDate = Calendar.getInstance();
			startDate.set(1880, 1, 23);
			endDate = Calendar.getInstance();
			endDate.set(3000, 12, 23);
		} else {
			selectedDate = Calendar.getInstance();
			// Date.getYear counts from 1900, hence the added 1900. getMonth is zero-based like
			// Calendar, so it is passed through unchanged.
			selectedDate.set(date1.getYear() + 1900, date1.getMonth(), date1.getDate());
			startDate = Calendar.getInstance();
			startDate.set(date1.getYear() + 1900, date1.getMonth(), date1.getDate());
			endDate = Calendar.getInstance();
			endDate.set(3000, 12, 23);
		}
		pvTime = new TimePickerBuilder(TestingActivityTwo.this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// The first selection stores the start date and reopens the picker in end mode.
				// The date icon is disabled until the end date is chosen or the picker is
				// cancelled.
				if (stardate == false) {
					//开始
					date1 = date;
					tvDateStart.setText(getTime(date));
					stardate = true;
					initTimePicker();
					pvTime.show();
					ivSelectDate.setEnabled(false);
					ToastUtils.showLongToast("请选择结束日期");
				} else {
					tvDateEnd.setText(getTime(date));
					stardate = false;
					ivSelectDate.setEnabled(true);
				}
			}
		}).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
			@Override
			public void onTimeSelectChanged(Date date) {
			}
		})
				.setCancelColor(getResources().getColor(R.color.app_main_color))
				.setSubmitColor(getResources().getColor(R.color.app_main_color))
				.setDate(selectedDate)
				.setRangDate(startDate, endDate)
				.setType(new boolean[]{true, true, true, false, false, false})
				.isDialog(true)
				.addOnCancelClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancelling at either stage returns the picker to start mode and
						// re-enables the icon.
						stardate = false;
						ivSelectDate.setEnabled(true);
					}
				})
				.build();


		Dialog mDialog = pvTime.getDialog();
		if (mDialog != null) {
			// The dialog cannot be dismissed by back or outside taps. Leaving it goes through the
			// cancel button, which resets the stage.
			mDialog.setCancelable(false);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);
			params.leftMargin = 0;
			params.rightMargin = 0;
			pvTime.getDialogContainerLayout().setLayoutParams(params);
			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
				dialogWindow.setDimAmount(0.1f);
			}
		}
	}


	private String getTime(Date date) {
		// Formats as four-digit year, month and day separated by slashes, with no time part.
		// Report dates are parsed back from this text.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		return format.format(date);
	}

	/**
	 * Uploads each picked image as a multipart file, using the compressed file when one exists and
	 * the original path otherwise. A PhotoBean joins mPicList only when its upload returns code 1.
	 * Uploads run independently, so photos can appear in the order their responses arrive.
	 */
	private void refreshAdapter(List<LocalMedia> picList) {
		for (final LocalMedia localMedia : picList) {
			if (localMedia.isCompressed()) {
				final String compressPath = localMedia.getCompressPath();
				File file = new File(compressPath);
				final PhotoBean photoBean = new PhotoBean();
				OkGo.<String>post("https://platform.example/flapi/fileManager/uploadFile").headers("token", DataCenter.getInstance().getToken()).headers("userType", DataCenter.getInstance().getUserType() + "").params("file", file).execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						UpLoadBean upLoadBean = new Gson().fromJson(response.body(), UpLoadBean.class);
						if (upLoadBean.getCode() == 1) {
							photoBean.setPicPath(compressPath);
							// The returned value is stored as houtai, and report() sends it in
							// place of the local path.
							photoBean.setHoutai(upLoadBean.getData());
							mPicList.add(photoBean);
							mGridViewAddImgAdapter.notifyDataSetChanged();
							photoAdded = true;
							setReportEnable();
						} else {
							ToastUtils.showShortToast(upLoadBean.getMessage());
						}
					}
				});
			} else {
				final String path = localMedia.getPath();
				File file = new File(path);
				final PhotoBean photoBean = new PhotoBean();
				OkGo.<String>post("https://platform.example/flapi/fileManager/uploadFile").headers("token", DataCenter.getInstance().
						getToken()).headers("userType", DataCenter.getInstance().getUserType() + "").params("file", file).execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						UpLoadBean upLoadBean = new Gson().fromJson(response.body(), UpLoadBean.class);
						if (upLoadBean.getCode() == 1) {
							photoBean.setPicPath(path);
							photoBean.setHoutai(upLoadBean.getData());
							mPicList.add(photoBean);
							mGridViewAddImgAdapter.notifyDataSetChanged();
							photoAdded = true;
							setReportEnable();
						} else {
							ToastUtils.showShortToast(upLoadBean.getMessage());
						}
					}
				});
			}
			// photoAdded follows mPicList before any upload response arrives; an upload that
			// returns code 1 sets it when it adds its photo.
			if (mPicList.size() > 0) {
				photoAdded = true;
			} else {
				photoAdded = false;
			}
			setReportEnable();

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 188: picture selector request
		if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
			List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
			refreshAdapter(picList);
		}
		// AddUnitActivity reports a new unit with result code 1 and its id in the "id" extra. A
		// missing extra falls back to 0.
		if (requestCode == 1234 && resultCode == 1) {
			getCompany(data.getIntExtra("id", 0));
		}
	}

	/**
	 * Fetches the details for a unit id. A response with null data or a code other than 1 changes
	 * nothing.
	 */
	public void getCompany(int id) {
		OkGo.<String>post("https://platform.example/flapi/subject/getSubject").headers("token", DataCenter.getInstance().getToken()).headers("userType", DataCenter.getInstance().getUserType() + "").params("companyId", id).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				UnitDetailBean unitDetailBean = new Gson().fromJson(response.body(), UnitDetailBean.class);
				Log.e("aaa456", response.body() + id);
				if (unitDetailBean.getData() != null) {
					if (unitDetailBean.getCode() == 1) {
						UnitDetailBean.DataBean data = unitDetailBean.getData();
						// Setting the text also runs the unit watcher, which updates unitFilled and
						// clears isCompany, so the unit is confirmed after it.
						etUnit.setText(unitDetailBean.getData().getCompany());
						// This is set after setText because the text watcher clears isCompany.
						isCompany = true;
						updateBean.setCompany(data.getCompany());
						updateBean.setCompanyId(data.getCompanyId());
						updateBean.setCate(data.getCate());
						// Unlike checkCompany, this path does not set layer, so updateBean keeps
						// any layer from an earlier lookup.
						updateBean.setStatus(true);
					}
				}
			}
		});
	}
}
