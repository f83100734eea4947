/*
 * Shows the currency types from MoneyTypeModel.getTypes() as a list of names, and when one is
 * tapped, hands that model back to the launching screen with RESULT_OK and closes. initView reads
 * datas, so it depends on initData having run first.
 */
package com.jh.rate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hl.qd531.R;
import com.jh.rate.base.BaseActivity;
import com.jh.rate.model.MoneyTypeModel;

import java.util.ArrayList;
import java.util.List;

public class MoneyListActivity extends BaseActivity{
	private ListView listView;
	private TextView titel;
	private List<MoneyTypeModel> datas;
	
	@Override
	public void initData(Bundle bundle) {
		datas = MoneyTypeModel.getTypes();
	}
	
	@Override
	public void initView() {
		titel = find(R.id.title);
		titel.setText("币种列表");
		List<String> list = new ArrayList<String>();
		for(int i=0;i<datas.size();i++){
			// List position i holds the name of datas entry i, so a clicked position indexes datas
			// directly.
			list.add(datas.get(i).getName());
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(MoneyListActivity.this, R.layout.layout_money_item, R.id.name, list);
		listView = find(R.id.list_view);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//点击币种，传回上个页面
				MoneyTypeModel model = datas.get(position);
				
				// Reuses the intent that started this screen as the result, so the extras it
				// arrived with go back along with the chosen model.
				Intent intent = getIntent();
				Bundle bundle = new Bundle();  
				// The caller must read the result under the key "model".
				bundle.putSerializable("model", model);
				intent.putExtras(bundle);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_money_list;
	}

}
