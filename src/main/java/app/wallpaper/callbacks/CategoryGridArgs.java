/*
 * Typed wrapper over the arguments a category grid screen receives. It is built from a Bundle and
 * holds one required string under the key "category", and equality and hash code depend only on
 * that value.
 */
package app.wallpaper.callbacks;

import android.os.Bundle;

import java.util.HashMap;

public final class CategoryGridArgs {
	
	public final HashMap arguments = new HashMap();
	
	  /**
	   * setClassLoader is applied before reading. A bundle without the key throws
	   * IllegalArgumentException, while a key that is present with a null value is kept as null.
	   */
	  public static CategoryGridArgs fromBundle(Bundle bundle) {
	    CategoryGridArgs result = new CategoryGridArgs();
	    bundle.setClassLoader(CategoryGridArgs.class.getClassLoader());
	    if (bundle.containsKey("category")) {
	      String category;
	      category = bundle.getString("category");
	      result.arguments.put("category", category);
	    } else {
	      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
	    }
	    return result;
	  }
	
	@SuppressWarnings("unchecked")
	  public String getCategory() {
	    return (String) arguments.get("category");
	  }
	  
	@Override
	  public boolean equals(Object object) {
	    if (this == object) {
	        return true;
	    }
	    if (object == null || getClass() != object.getClass()) {
	        return false;
	    }
	    CategoryGridArgs that = (CategoryGridArgs) object;
	    // Compares key presence first, then the category values, treating two nulls as equal.
	    if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
	      return false;
	    }
	    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
	      return false;
	    }
	    return true;
	  }

	@Override
	  public int hashCode() {
	    int result = 1;
	    // Starts from 1, so a null category hashes to 31 and any other category to 31 plus the
	    // string's hash.
	    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
	    return result;
	  }

	  @Override
	  public String toString() {
	    return "CategoryGridFragmentArgs{"
	        + "category=" + getCategory()
	        + "}";
	  }
}
