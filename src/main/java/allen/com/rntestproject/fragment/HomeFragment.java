/*
 * Converts an amount between two chosen currencies using a rate fetched for that pair. initData
 * picks the first two entries of MoneyTypeModel.getTypes as source and target and starts the rate
 * request. initView binds the views and installs the listeners. Tapping either currency name opens
 * MoneyListActivity with request code 0 for the source or 1 for the target, and picking a
 * different currency clears both amounts and refetches the rate. Editing either amount field fills
 * the other one from rateModel, and the focus flags choose which side drives so that the
 * programmatic update does not convert back.
 */
package allen.com.rntestproject.fragment;

import allen.com.rntestproject.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jh.rate.MoneyListActivity;
import com.jh.rate.base.BaseFragement;
import com.jh.rate.model.MoneyTypeModel;
import com.jh.rate.model.RateModel;
import com.jh.rate.utils.HttpTool;
import com.youth.xframe.widget.XLoadingDialog;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragement {
    /**
     * Root of the rate service; loadData sends the currency pair to it as the scur and tcur
     * parameters.
     */
    public static String baseUrl = "http://api.k780.com";
    private TextView rate_text,update;
    private TextView fromName,toName;
    private EditText fromMoney,toMoney;
    private MoneyTypeModel fromModel,toModel;
    /**
     * Null until a rate arrives, and null again while a new pair is loading. While it is null,
     * both converters leave the other field as it is when the edited field is non-empty.
     */
    private RateModel rateModel = null;
    /**
     * Set by the focus listeners. A text watcher converts only when its own field's flag is set,
     * so the setText into the other field does not trigger a reverse conversion.
     */
    private boolean fromFocus,toFocus;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fromModel = MoneyTypeModel.getTypes().get(0);
        toModel = MoneyTypeModel.getTypes().get(1);
        loadData();
    }

    @Override
    public void initView() {
        update = (TextView)find(R.id.update);
        rate_text = (TextView)find(R.id.rate_text);
        fromName = (TextView)find(R.id.fromName);
        toName = (TextView)find(R.id.toName);
        fromMoney = (EditText)find(R.id.fromMoney);
        toMoney = (EditText)find(R.id.toMoney);
        fromName.setText(fromModel.getName());
        toName.setText(toModel.getName());
        addListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result carries the picked MoneyTypeModel under "model". Picking the currency already
        // on that side changes nothing. The pick is compared only with its own side, so source and
        // target may end up equal.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK)
        {
            Bundle bundle = data.getExtras();
            MoneyTypeModel model = (MoneyTypeModel)bundle.getSerializable("model");
            if(!model.getCode().equals(fromModel.getCode()))
            {
                fromModel = model;
                fromName.setText(fromModel.getName());
                fromMoney.setText("");
                toMoney.setText("");
                loadData();
            }

        }else if(requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            Bundle bundle = data.getExtras();
            MoneyTypeModel model = (MoneyTypeModel)bundle.getSerializable("model");
            if(!model.getCode().equals(toModel.getCode()))
            {
                toModel = model;
                toName.setText(toModel.getName());
                fromMoney.setText("");
                toMoney.setText("");
                loadData();
            }
        }
    }
    private void addListener()
    {
        toName.setEnabled(true);
        fromName.setEnabled(true);
        fromName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),MoneyListActivity.class);
                startActivityForResult(intent,0);
            }
        });
        toName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),MoneyListActivity.class);
                startActivityForResult(intent,1);
            }
        });
        // Both focus handlers ignore whether focus was gained or lost, so whichever focus event
        // arrives last decides the flags.
        fromMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                fromFocus = true;
                toFocus = false;
            }
        });
        toMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                fromFocus = false;
                toFocus = true;
            }
        });
        fromMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(fromFocus)
                setFromToMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        toMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(toFocus)
                setToFromMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Target = rate × source. With rate 6.5, typing 10 fills 65, because formatDouble drops a zero
     * fraction. An empty source clears the target.
     */
    private void setFromToMoney()
    {
        String fMoney = fromMoney.getText().toString();
        if(fMoney.length() >0)
        {
            if(rateModel != null)
            {
                Double rate = Double.valueOf(rateModel.getRate());
                Double fromValue;
                try {
                    fromValue = Double.valueOf(fMoney);
                } catch (NumberFormatException e) {
                    // 只有小数点等不是数字时不换算
                    toMoney.setText("");
                    return;
                }
                toMoney.setText(formatDouble(rate*fromValue));
            }
        }
        else {
            toMoney.setText("");
        }
    }
    /**
     * Inverse of setFromToMoney, with source = target ÷ rate: with rate 6.5, typing 13 fills 2.
     */
    private void setToFromMoney()
    {
        String tMoney = toMoney.getText().toString();
        if(tMoney.length() >0)
        {
            if(rateModel != null)
            {
                Double rate = Double.valueOf(rateModel.getRate());
                Double toValue;
                try {
                    toValue = Double.valueOf(tMoney);
                } catch (NumberFormatException e) {
                    // 只有小数点等不是数字时不换算
                    fromMoney.setText("");
                    return;
                }
                fromMoney.setText(formatDouble(toValue/rate));
            }
        }
        else {
            fromMoney.setText("");
        }
    }


    /**
     * Static, so callers need no instance. Output has at most two fraction digits and no trailing
     * zeros: 1234.125 gives 1234.13, and 65.0 gives 65.
     */
    public static String formatDouble(double d)
    {

        // 不分组、用小数点，结果能再被 Double.valueOf 读回
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setGroupingUsed(false);
        // 保留两位小数
        nf.setMaximumFractionDigits(2);
        // 如果不需要四舍五入，可以使用RoundingMode.DOWN
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(d);
    }

    /**
     * Shows a loading dialog that stays up until the request either succeeds or fails.
     */
    private void loadData(){
        // 旧币种的汇率不再可用，新汇率到达前不换算
        rateModel = null;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("scur",fromModel.getCode());
        params.put("tcur",toModel.getCode());
        XLoadingDialog.with(getActivity()).setMessage("").show();
        HttpTool.GET(baseUrl, params, new HttpTool.HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                XLoadingDialog.with(getActivity()).hide();
                Log.i("json = ",json.toString());
                try {
                    // On success, Gson maps the "result" object onto RateModel, which is then
                    // shown as the rate line and the update time. If "result" is missing, the
                    // JSONException is only logged, so rateModel stays null and conversion stays
                    // off.
                    JSONObject object = json.getJSONObject("result");
                    Gson gson = new GsonBuilder().create();
                    rateModel = gson.fromJson(object.toString(),RateModel.class);
                    rate_text.setText("当前汇率：1 : "+ rateModel.getRate());
                    update.setText("更新时间：" + rateModel.getUpdate());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Only hides the dialog. rateModel stays null, so amounts are not converted until
                // loadData runs again.
                super.onError(msg);
                XLoadingDialog.with(getActivity()).hide();
            }
        });
    }
}
