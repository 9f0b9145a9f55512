/*
 * Binds each GirlContact in the list to one row of item_girl_contact in a RecyclerView.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its six views once. onBindViewHolder
 * then fills those views from the contact at the given position. The list and the drawable array
 * are kept as the references passed in, so the array must hold an entry for every image index that
 * any contact carries.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import java.util.ArrayList;

import model.GirlContact;

/**
 * Rows of a country's contacts. A contact's image index, 1 to 4, picks one of the country's
 * pictures, which MobileNumberActivity loads from the country's asset folder.
 */
public class GirlListAdapter extends RecyclerView.Adapter<GirlListAdapter.ViewHolder> {
    private final ArrayList<GirlContact> girls;
    private final Context context;
    /**
     * Indexed by a contact's image index minus one, so index 1 reads element 0.
     */
    private final Drawable[] countryDrawables;

    public GirlListAdapter(ArrayList<GirlContact> girls, Context context, Drawable[] countryDrawables) {
        this.girls = girls;
        this.context = context;
        this.countryDrawables = countryDrawables;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent only
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_girl_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GirlContact girl = girls.get(position);
        // The index is 1-based, so a contact with image index 4 shows countryDrawables[3]. An
        // index of 0, or one above the array's length, throws ArrayIndexOutOfBoundsException while
        // binding.
        holder.picture.setImageDrawable(countryDrawables[girl.getImageIndex() - 1]);
        holder.name.setText(girl.getName());
        // getAge returns a String, so this is setText(CharSequence); an int here would be taken as
        // a resource id instead.
        holder.age.setText(girl.getAge());
        holder.location.setText(girl.getLocation());
        holder.relation.setText(girl.getRelation());
        holder.mobileNumber.setText(girl.getMobileNumber());
    }

    @Override
    public int getItemCount() {
        return girls.size();
    }

    /**
     * Caches the view lookups, so a recycled row calls findViewById only when it is first created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;
        final TextView age;
        final TextView location;
        final TextView relation;
        final TextView mobileNumber;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_girl);
            name = itemView.findViewById(R.id.tv_name);
            age = itemView.findViewById(R.id.tv_age);
            location = itemView.findViewById(R.id.tv_location);
            relation = itemView.findViewById(R.id.tv_relation);
            mobileNumber = itemView.findViewById(R.id.tv_mobile_number);
        }
    }
}
