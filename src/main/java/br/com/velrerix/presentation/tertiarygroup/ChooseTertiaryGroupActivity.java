/*
 * Base screen for picking a group from a searchable list. onCreate wires a RecyclerView to an
 * adapter built from the subclass's click listener, then reruns the search after every edit of the
 * search field. An initial search with empty text fills the list before anything is typed. Every
 * search goes through search(), which keeps the latest request in searchCall and sets the list
 * items from a response body on the UI thread.
 */
package br.com.velrerix.presentation.tertiarygroup;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.VelreRixApp;
import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.igrejapresbiterianaapp.R;
import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ChooseTertiaryGroupActivity extends BaseOldActivity {
	private RecyclerView list;
	/**
	 * Holds the most recent request, so that the next search can cancel it.
	 */
	private Call<List<TertiaryGroup>> searchCall;

	@NotNull
	protected abstract ChooseYourGroupAdapter.OnGroupClickListener createOnGroupClickListener();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_tertiary_group;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.choose_church_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		list = findViewById(R.id.choose_group_list);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(new ChooseYourGroupAdapter(createOnGroupClickListener()));

		EditText search = findViewById(R.id.choose_group_edt_search);
		TextViewKt.doAfterTextChanged(search, text -> {
			search(String.valueOf(text));
			// doAfterTextChanged takes a Kotlin function, so the Java lambda has to return
			// Unit.INSTANCE.
			return Unit.INSTANCE;
		});
		search("");
	}

	// A newer search cancels the one still running, so an older answer never replaces a newer one.
	private void search(String text) {
		if (searchCall != null) searchCall.cancel();
		searchCall = VelreRixApp.service(this).searchTertiaryGroups(text);
		searchCall.enqueue(new Callback<List<TertiaryGroup>>() {
			@Override
			public void onResponse(@NonNull Call<List<TertiaryGroup>> call, @NonNull Response<List<TertiaryGroup>> response) {
				// A response without a body leaves the items currently shown in place.
				if (response.body() != null) {
					runOnUiThread(() -> ViewBindingsKt.setAdapterItems(list, response.body()));
				}
			}

			@Override
			public void onFailure(@NonNull Call<List<TertiaryGroup>> call, @NonNull Throwable t) {
			}
		});
	}
}
