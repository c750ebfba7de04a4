// Each console.log line shows in the output.
const fruits = ["Apple", "Banana"];
for (let i = 0; i < fruits.length; i++) {
    console.log((i + 1) + ". " + fruits[i]);
}
