// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry here serves.
// There is no ad server: every ad fails to load with "No fill" and nothing is ever shown.
package com.facebook.ads;

public interface Ad {
}
