/*
 * Contact screen that first loads a description text from the API and then lets the user send a
 * message. onCreateView binds the views, sets up the MainActivity toolbar and calls
 * contactUsDescription, which shows the form and its text only when the answer is OK. A click on
 * submit runs the field checks in order, and && stops at the first failing field, which gets the
 * error and the focus. Only when all four pass does getContactUs send the trimmed fields, clearing
 * the form on success. A network failure brings up the error panel.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsaria.newsandroidapp.MainActivity;
import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.callback.GoToFavouriteCallback;
import com.telsaria.newsandroidapp.callback.InternetRefreshCallback;
import com.telsaria.newsandroidapp.model.ContactUsResponse;
import com.telsaria.newsandroidapp.model.TermsResponse;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact form: shows the contact description and lets the user send a message.
 */
public class ContactUsFragment extends ParentFragment {
    @BindView(R.id.edtFullName)
    TextInputEditText edtFullName;
    @BindView(R.id.edtEmail)
    TextInputEditText edtEmail;
    @BindView(R.id.edtPhone)
    TextInputEditText edtPhone;
    @BindView(R.id.edtmessage)
    TextInputEditText edtmessage;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.contactusLayout)
    LinearLayout contactusLayout;
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.leaveMessage)
    TextView leaveMessage;
    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel noInternetFoundPanel;

    @BindView(R.id.cardView)
    CardView cardView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_fragment, container, false);
        ButterKnife.bind(this, view);
        MainActivity.category.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.title2.setVisibility(View.GONE);
        MainActivity.title2.setText("Category");
        MainActivity.menu.setVisibility(View.GONE);
        MainActivity.menu1.setVisibility(View.VISIBLE);
        MainActivity.back.setVisibility(View.GONE);
        MainActivity.share.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.recommended.setVisibility(View.VISIBLE);
        MainActivity.searchView.setVisibility(View.GONE);
        MainActivity.home1.setVisibility(View.VISIBLE);
        MainActivity.home.setVisibility(View.GONE);
        contactUsDescription();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows the small progress bar and hides the error panel before each attempt, so a retry from
     * the panel starts from a clean state.
     */
    public void contactUsDescription() {
        progress.setVisibility(View.VISIBLE);
        noInternetFoundPanel.setVisibility(View.GONE);

        apiInterface.contactUsDescription().enqueue(new Callback<TermsResponse>() {
            @Override
            public void onResponse(Call<TermsResponse> call, Response<TermsResponse> response) {
                progress.setVisibility(View.GONE);
                if (response.code() == mConstant.OK) {
                    noInternetFoundPanel.setVisibility(View.GONE);
                    contactusLayout.setVisibility(View.VISIBLE);
                    // The body's data is the description text placed above the form.
                    leaveMessage.setText(response.body().getData());
                } else {
                    // A response other than OK hides both the form and the error panel, leaving
                    // only the empty screen.
                    contactusLayout.setVisibility(View.GONE);
                    noInternetFoundPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TermsResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
                noInternetFoundPanel.setVisibility(View.VISIBLE);
                // Retry simply calls this method again, which re-shows the progress bar and hides
                // the panel.
                noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        contactUsDescription();
                    }
                });
                noInternetFoundPanel.goToFavourite(new GoToFavouriteCallback() {
                    @Override
                    public void onFavouriteCall() {
                        ((MainActivity)mContext).loadFragment(new favouriteFragment(),true);
                    }
                });

                Log.e("error", t.toString());
            }
        });
    }

    /**
     * Sends the user's contact details and message using an API call.
     * On success the response message is shown in a toast and the form is cleared.
     */
    public void getContactUs() {
        progress.setVisibility(View.VISIBLE);

        // The arguments go in this order: name, phone with the fixed "+91" put in front of the ten
        // digits entered, message, email. Each field is trimmed first.
        apiInterface.contactUs(edtFullName.getText().toString().trim(), "+91" + edtPhone.getText().toString().trim(),
                edtmessage.getText().toString().trim(),
                edtEmail.getText().toString().trim()).enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                progress.setVisibility(View.GONE);
                // Only an OK answer clears the fields; any other status just hides the progress
                // bar and keeps what the user typed.
                if (response.code() == mConstant.OK) {
                    noInternetFoundPanel.setVisibility(View.GONE);
                    Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    edtFullName.getText().clear();
                    edtEmail.getText().clear();
                    edtPhone.getText().clear();
                    edtmessage.getText().clear();

                }
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                // Unlike the description load, this failure adds no retry or favourites listener
                // to the panel.
                progress.setVisibility(View.GONE);
                Log.e("error", t.toString());
                noInternetFoundPanel.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Checks the user information filled fully or not.
     *
     * @param editText  - reference to text view.
     * @return - TRUE if success, FALSE otherwise.
     */
    private boolean validate(EditText editText) {
        // The text is trimmed first, so a field holding only spaces counts as empty.
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        } else {
            editText.setError("Please Fill This");
            editText.requestFocus();
            return false;
        }
    }

    /**
     * Check the email is valid or not.
     *
     * @param edtEmail - reference to text view.
     * @param context  - reference to context of the app.
     * @return - TRUE if success, FALSE otherwise.
     */
    public boolean validateEmail(EditText edtEmail, Context context) {
        String email = edtEmail.getText().toString().trim();

        // Emptiness is checked before the pattern; Patterns.EMAIL_ADDRESS then has to match the
        // whole trimmed text.
        if (email.isEmpty() || !isValidEmail(email)) {
            edtEmail.setError(context.getString(R.string.err_msg_email));
            edtEmail.requestFocus();
            return false;
        }

        return true;
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The trimmed text must be exactly 10 characters long; the length is counted as characters,
     * not checked as digits, and the country prefix is added only when sending.
     */
    public static boolean validatePhone(EditText edtPhone, Context context) {
        String phone = edtPhone.getText().toString().trim();

        if (phone.isEmpty()) {
            edtPhone.setError(context.getString(R.string.error_empty_phone));
            edtPhone.requestFocus();
            return false;
        } else if (phone.length() != 10) {
            edtPhone.setError(context.getString(R.string.error_invalid_phone));
            edtPhone.requestFocus();
            return false;
        }

        return true;
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // The order here sets which field gets the error and the focus: name, email, phone,
            // then message, stopping at the first that fails.
            if (validate(edtFullName) && validateEmail(edtEmail, mContext) && validatePhone(edtPhone, mContext) && validate(edtmessage)) {
                getContactUs();
            }
        }
    }
}
