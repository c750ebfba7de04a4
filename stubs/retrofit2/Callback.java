// Stand-in for retrofit2.Callback: hears the response, or the failure, of an enqueued Call.
package retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
