/*
 * Shows one row per currency with its name and an editable amount. Focusing a row's amount field
 * records that row as the source. Typing a number there stores it in that model, recomputes every
 * other model's value from the rate list, and redraws the list. The binding flag keeps getView's
 * own text updates from triggering a conversion, and setRates must be called before edits can
 * change other rows.
 */
package com.jh.rate.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.hl.qd531.R;
import com.jh.rate.model.MoneyTypeModel;
import com.jh.rate.model.RateModel;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {  
      
    /** 
     * 操作数据 
     */  
    private List<MoneyTypeModel> models;  
    /** 
     * 汇率集合 
     */
    private List<RateModel> rates = new ArrayList<RateModel>();
    /** 
     * 布局服务 
     */  
    private LayoutInflater inflater;  
      
    private Context context; 
    
    /**
     * Index of the row whose amount is being edited. It stays 0 until a field's focus changes.
     */
    private int currentIndex;

    /**
     * True while getView fills a row, so that its TextWatcher converts nothing.
     */
    private boolean binding;
  
    /** 
     * 构造函数： 
     * @param context 要运行的上下文 
     * @param models 
     */  
    public ListViewAdapter(Context context, List<MoneyTypeModel> models) {
    	this.context = context;
        this.models = models;  
        inflater = LayoutInflater.from(context);
    }  
  
    /** 
     * 得到集合的大小 
     */  
    public int getCount() {  
        return models.size();  
    }  
  
    public Object getItem(int position) {  
        return null;  
    }  
  
    public long getItemId(int position) {  
        return 0;  
    }  
  
    public View getView(final int position, View convertView, ViewGroup parent) {  
        // 1、convertView == null 重新加载布局 
        // 2、通过自定义ViewHolder 提高运行速度 
        ViewHolder holder = null;  
        if (convertView == null) {  
            holder = new ViewHolder();  
            convertView = inflater.inflate(R.layout.layout_item, null);
            //设置资源 
            holder.name = convertView.findViewById(R.id.name);
            holder.money = convertView.findViewById(R.id.money);
            // This fires on both gaining and losing focus and sets the index either way.
            holder.money.setOnFocusChangeListener(new View.OnFocusChangeListener(){

				@Override
				public void onFocusChange(View v,boolean hasFocus) {
					EditText editText = (EditText)v;
					// The tag is the row position that getView stored before the view was shown.
					int index= (Integer) editText.getTag();
					setIndex(editText,index);
				}
            	
            });
            holder.money.addTextChangedListener(new TextWatcher() {
    			@Override
    			public void onTextChanged(CharSequence s, int start,int before, int count) {
    				Log.i("onTextChanged", s.toString());
    				if(binding){
    					// getView's own setText is no edit
    					return;
    				}
    				double value;
    				try {
    					// For example, "12.5" parses to 12.5, while an empty or non-numeric field
    					// throws and is ignored, leaving all values unchanged.
    					value = Double.valueOf(s.toString());
    				} catch (NumberFormatException e) {
    					// 输入为空或不是数字时不换算
    					return;
    				}
    				// The source row comes from currentIndex, which the focus listener set, not
    				// from this field's own position.
    				setMoney(value);
    			}
    			@Override
    			public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
    			@Override
    			public void afterTextChanged(Editable s) {}
    		});
            convertView.setTag(holder);  
        } else {  
            holder = (ViewHolder) convertView.getTag();  
        }  
        MoneyTypeModel item = models.get(position);
        // Holds this row's position, also in a reused view; the focus listener reads it to pick
        // the source row.
        holder.money.setTag(position);
        
        //显示资源 
        holder.name.setText(item.getName());
        // Amounts of 0 or below show an empty field.
        binding = true;
        // For example, a value of 2.5 shows "2.5", and 0 shows an empty field.
        holder.money.setText(item.getValue()>0 ? item.getValue()+"" : "");
        binding = false;
        return convertView;  
    }  
  
    private class ViewHolder {  
        public TextView name;  
        public EditText money;
    }
    
    public void setRates(List<RateModel> rateList){
    	// Appends rather than replaces, so calling this twice keeps the earlier rates as well.
    	this.rates.addAll(rateList);
    }
    
    private void setMoney(double value){
    	MoneyTypeModel currentModel = models.get(currentIndex);
    	currentModel.setValue(value);
		// The source row is skipped, so the amount the user typed stays as entered.
		for(int i = 0;i < models.size();i++){
			if(i == currentIndex){
				continue;
			}
			MoneyTypeModel model = models.get(i);
			// Every rate whose tcur matches the model's code overwrites its value, so the last
			// match wins, and a model with no match keeps its old value.
			for(int j = 0;j<rates.size();j++){
				RateModel rateModel = rates.get(j);
				double rate = Double.valueOf(rateModel.getRate());
				if(model.getCode().equals(rateModel.getTcur())){
					// For example, a source value of 100 and a matching rate of "7.1" give this
					// model 710.
					model.setValue(currentModel.getValue() * rate);
				}
			}
		}
		//刷新界面
		notifyDataSetChanged();
    }
    
    private void setIndex(EditText editText, int index) {
    	currentIndex = index;
	}
}
