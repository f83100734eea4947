/*
 * Lists currency rows, each showing a CurrencyModel's name, symbol, code and amount. Each visible
 * row can recompute its amount when an app-wide broadcast announces a new amount in some currency.
 * getView inflates or reuses a row and hands it the model at that position. The row's holder keeps
 * that model, and while the row is attached to a window it also keeps a registered receiver that
 * converts the broadcast amount into the row's currency using the models' rates. Because holders
 * are reused, a row converts into whichever model setModel last gave it.
 */
package allen.com.rntestproject.fragment;

import allen.com.rntestproject.Manifest;
import allen.com.rntestproject.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.rate.model.CurrencyModel;

import java.util.List;

public class CountryAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's own list. getCount and getView read it on every call, so the caller's
     * changes show up after notifyDataSetChanged.
     */
    private List<CurrencyModel> models;
    public CountryAdapter(Context context,List<CurrencyModel> models)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.models = models;
    }
    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder, and with it the attach listener, in its tag.
        // So only new rows are inflated and get a new holder.
        if(view == null)
        {
            view = inflater.inflate(R.layout.layout_current,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        holder.setModel(models.get(i));
        return view;
    }
    private class ViewHolder{
        public ImageView iconImage;
        public TextView code;
        public TextView symbol;
        public TextView name;
        public EditText money;
        public static final String BROADCAST_ACTION = "com.example.corn";
        private IntentFilter intentFilter;
        private CurrencyModel model;
        private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction().equals(BROADCAST_ACTION)) {
                    double money = intent.getDoubleExtra("value",0);
                    Log.d("ViewHolder","name =" + model.name);
                    double value = 0;
                    Object extra = intent.getSerializableExtra("model");
                    // Stops unless the extra is a CurrencyModel and this row has already been
                    // given a model.
                    if(!(extra instanceof CurrencyModel) || model == null)
                    {
                        return;
                    }
                    CurrencyModel from = (CurrencyModel)extra;
                    // Rates are read as units per one CNY. If the sender has the same code, its
                    // own money field is copied rather than the value extra. A CNY sender's amount
                    // is multiplied by this row's rate, and any other sender's rate is divided out
                    // first. Example: sender rate 0.13 with 10 in the extra and row rate 0.14
                    // gives 0.14 / 0.13 * 10 ≈ 10.77.
                    if(from.code.equals(model.getCode()))
                    {
                        value=from.money;
                    }
                    else if(from.code.equals("CNY"))
                    {
                        value = model.rate  * money;
                    }
                    else value = model.rate / from.rate *money;

                    // A zero or negative broadcast amount blanks the field, whatever the converted
                    // value came to.
                    if(money <=0) {
                        ViewHolder.this.money.setText("");
                    }
                    else ViewHolder.this.money.setText(String.format("%.2f",value));
                }
            }
        };
        public ViewHolder(View view)
        {
            iconImage = view.findViewById(R.id.icon);
            code = view.findViewById(R.id.code);
            symbol = view.findViewById(R.id.unity);
            name = view.findViewById(R.id.name);
            money = view.findViewById(R.id.money);

            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BROADCAST_ACTION);
            // 行在窗口上时才接收广播，离开时注销
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Only broadcasters holding this permission reach the receiver. The null
                    // handler makes onReceive run on the main thread, where the EditText may be
                    // updated.
                    context.registerReceiver(mBroadcastReceiver,intentFilter,Manifest.permission.JPUSH_MESSAGE,null);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    context.unregisterReceiver(mBroadcastReceiver);
                }
            });
        }
        /**
         * Runs on every getView, so it rebinds all of the row's text for the new position. Amounts
         * at or below zero show as an empty field, and other amounts are formatted to two
         * decimals.
         */
        public void setModel(CurrencyModel model)
        {
            this.model = model;
            if(this.model.money <=0)
            {
                money.setText("");
            }else
            {
                money.setText(String.format("%.2f",this.model.getMoney()));
            }
            iconImage.setImageDrawable(context.getResources().getDrawable(R.drawable.cad));
            name.setText(this.model.getName());
            symbol.setText(this.model.getSymbol());
            code.setText(this.model.getCode());

            money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            money.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    Log.i("OnEditorActionListener",v.toString());
                    return false;
                }
            });

        }
    }
}
